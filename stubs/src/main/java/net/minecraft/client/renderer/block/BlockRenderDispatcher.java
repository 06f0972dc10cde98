// Stand-in for Minecraft 1.20.1: BlockRenderDispatcher, only the members this mod uses.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
}
