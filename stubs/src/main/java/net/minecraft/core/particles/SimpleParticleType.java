// Stand-in for Minecraft 1.20.1: SimpleParticleType, the type of the ParticleTypes constants this mod uses.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    public SimpleParticleType() {
    }
}
