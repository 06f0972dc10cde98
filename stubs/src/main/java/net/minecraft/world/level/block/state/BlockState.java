// Stand-in for Minecraft 1.20.1: BlockState, only the members this mod uses.
package net.minecraft.world.level.block.state;

public class BlockState {
}
