// Stand-in for Minecraft 1.20.1: Direction, only the members this mod uses.
package net.minecraft.core;

public class Direction {
    public static class Axis {
    }
}
