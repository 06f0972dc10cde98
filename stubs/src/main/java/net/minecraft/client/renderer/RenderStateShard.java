// Stand-in for Minecraft 1.20.1: RenderStateShard, only the members this mod uses.
package net.minecraft.client.renderer;

public class RenderStateShard {
    public static class EmptyTextureStateShard {
    }
}
