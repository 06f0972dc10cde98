// Stand-in for Minecraft 1.20.1: ParticleOptions, the type of what particle calls take.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
