// Stand-in for Minecraft 1.20.1: Block, only the members this mod uses.
package net.minecraft.world.level.block;

public class Block {
}
