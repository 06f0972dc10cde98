// Stand-in for Minecraft 1.20.1: RandomSource, only the members this mod uses.
package net.minecraft.util;

public class RandomSource {
}
