// Stand-in for Minecraft 1.20.1: Biome, only the members this mod uses.
package net.minecraft.world.level.biome;

public final class Biome {
}
