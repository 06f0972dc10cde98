// Stand-in for Minecraft 1.20.1: RenderLayerParent, only the members this mod uses.
package net.minecraft.client.renderer.entity;

public class RenderLayerParent<T, U> {
}
