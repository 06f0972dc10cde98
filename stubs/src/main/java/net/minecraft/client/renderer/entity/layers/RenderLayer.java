// Stand-in for Minecraft 1.20.1: RenderLayer, only the members this mod uses.
package net.minecraft.client.renderer.entity.layers;

public class RenderLayer<T, U> {
}
