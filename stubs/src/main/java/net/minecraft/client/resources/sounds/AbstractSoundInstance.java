// Stand-in for Minecraft 1.20.1: AbstractSoundInstance, only the members this mod uses.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundEvent event;
    protected final SoundSource source;
    protected final RandomSource random;
    protected float f_119573_ = 1.0F;
    protected float f_119574_ = 1.0F;
    protected double f_119575_;
    protected double f_119576_;
    protected double f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    protected boolean f_119582_;

    protected AbstractSoundInstance(SoundEvent event, SoundSource source, RandomSource random) {
        this.event = event;
        this.source = source;
        this.random = random;
    }

    @Override
    public ResourceLocation getLocation() {
        return event.getLocation();
    }

    @Override
    public boolean isLooping() {
        return f_119578_;
    }

    public SoundSource getSource() {
        return source;
    }

    /**
     * Returns the stored volume alone, unlike the game, which multiplies it by a value sampled
     * from the resolved sound's volume.
     */
    public float getVolume() {
        return f_119573_;
    }

    public double getX() {
        return f_119575_;
    }

    public double getY() {
        return f_119576_;
    }

    public double getZ() {
        return f_119577_;
    }

    public boolean isRelative() {
        return f_119582_;
    }
}
