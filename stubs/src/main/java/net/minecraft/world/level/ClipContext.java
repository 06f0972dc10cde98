// Stand-in for Minecraft 1.20.1: ClipContext, only the members this mod uses.
package net.minecraft.world.level;

public class ClipContext {
    public static class Block {
    }
    public static class Fluid {
    }
}
