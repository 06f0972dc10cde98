// Stand-in for Changed: ChangedSounds, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChangedSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "changed");

    public static final RegistryObject<SoundEvent> KEYPAD_CLICK = register("keypad_click");
    public static final RegistryObject<SoundEvent> TRANSFUR_BY_LATEX = register("transfur_by_latex");

    private static RegistryObject<SoundEvent> register(String name) {
        return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("changed", name)));
    }

    /** Plays the sound at the entity for everyone around it. */
    public static void broadcastSound(Entity entity, Supplier<SoundEvent> sound, float volume, float pitch) {
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound.get(), SoundSource.PLAYERS, volume, pitch);
    }
}
