// Stand-in for Minecraft 1.20.1: BlockPos, only the members this mod uses.
package net.minecraft.core;

public class BlockPos {
}
