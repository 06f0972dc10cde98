// Stand-in for Minecraft 1.20.1: Stats, only the members this mod uses.
package net.minecraft.stats;

public class Stats {
}
