// Stand-in for Minecraft 1.20.1: BlockPlaceContext, only the members this mod uses.
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}
