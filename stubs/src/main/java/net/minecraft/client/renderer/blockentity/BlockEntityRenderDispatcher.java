// Stand-in for Minecraft 1.20.1: BlockEntityRenderDispatcher, only the members this mod uses.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
