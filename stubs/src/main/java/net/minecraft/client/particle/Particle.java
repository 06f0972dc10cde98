// Stand-in for Minecraft 1.20.1: Particle, only the members this mod uses.
package net.minecraft.client.particle;

public class Particle {
}
