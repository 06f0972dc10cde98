// Stand-in for Minecraft 1.20.1: Blocks, only the members this mod uses.
package net.minecraft.world.level.block;

public class Blocks {
}
