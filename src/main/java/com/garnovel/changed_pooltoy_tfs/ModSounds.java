/*
 * Declares the mod's sound events on a Forge deferred register. Each one is registered under its
 * own name and built for a location in the mod's namespace with that same path. The register must
 * be attached to the mod event bus before registration runs, and each RegistryObject field
 * resolves to a SoundEvent only after that.
 */
package com.garnovel.changed_pooltoy_tfs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Keyed by MODID, so every entry lands in the mod's namespace. Each entry repeats its registry
     * name as the location path inside its supplier, so the two have to be edited together.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, changed_pooltoy_tfs.MODID);

    public static final RegistryObject<SoundEvent> POOLTOY_POP = SOUNDS.register(
            "pooltoy_pop",
            () -> SoundEvent.m_262824_(new ResourceLocation(changed_pooltoy_tfs.MODID, "pooltoy_pop"))
    );

    public static final RegistryObject<SoundEvent> POOLTOY_SQUEAK = SOUNDS.register(
            "pooltoy_squeak",
            () -> SoundEvent.m_262824_(new ResourceLocation(changed_pooltoy_tfs.MODID, "pooltoy_squeak"))
    );
    public static final RegistryObject<SoundEvent> POOLTOY_DEFLATE =SOUNDS.register(
            "pooltoy_deflate",() -> SoundEvent.m_262824_(new ResourceLocation(changed_pooltoy_tfs.MODID,
            "pooltoy_deflate"))
    );

    public static final RegistryObject<SoundEvent> VALVE_TOGGLE =SOUNDS.register(
            "valve_toggle",() -> SoundEvent.m_262824_(new ResourceLocation(changed_pooltoy_tfs.MODID,
            "valve_toggle"))
    );

    public static final RegistryObject<SoundEvent> POOLTOY_INFLATE =SOUNDS.register(
            "pooltoy_inflate",() -> SoundEvent.m_262824_(new ResourceLocation(changed_pooltoy_tfs.MODID,
            "pooltoy_inflate"))
    );

    public static final RegistryObject<SoundEvent> KILLER_QUEEN_SWITCH =SOUNDS.register(
            "killer_queen_switch",() -> SoundEvent.m_262824_(new ResourceLocation(changed_pooltoy_tfs.MODID,
            "killer_queen_switch"))
    );





}
