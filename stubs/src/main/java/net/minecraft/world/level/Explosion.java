// Stand-in for Minecraft 1.20.1: Explosion, only the members this mod uses.
package net.minecraft.world.level;

public class Explosion {
    public static class BlockInteraction {
    }
}
