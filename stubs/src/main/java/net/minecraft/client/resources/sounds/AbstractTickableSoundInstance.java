// Stand-in for Minecraft 1.20.1: AbstractTickableSoundInstance, only the members this mod uses.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    protected AbstractTickableSoundInstance(SoundEvent event, SoundSource source, RandomSource random) {
        super(event, source, random);
    }

    /**
     * Empty here, while in the game tick stays abstract.
     */
    @Override
    public void m_7788_() {
    }
}
