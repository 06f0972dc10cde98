// Stand-in for Minecraft 1.20.1: Climate, only the members this mod uses.
package net.minecraft.world.level.biome;

public class Climate {
    public static class Sampler {
    }
}
