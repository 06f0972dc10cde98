// Stand-in for Minecraft 1.20.1: ParticleTypes, only the members this mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
}
