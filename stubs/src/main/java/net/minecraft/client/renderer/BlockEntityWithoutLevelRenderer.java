// Stand-in for Minecraft 1.20.1: BlockEntityWithoutLevelRenderer, only the members this mod uses.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
