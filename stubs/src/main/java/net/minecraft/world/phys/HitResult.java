// Stand-in for Minecraft 1.20.1: HitResult, only the members this mod uses.
package net.minecraft.world.phys;

public class HitResult {
    public static class Type {
    }
}
