// Stand-in for Minecraft 1.20.1: Heightmap, only the members this mod uses.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public static class Types {
    }
}
