// Stand-in for Minecraft 1.20.1: OverlayTexture, only the members this mod uses.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
