// Stand-in for Minecraft 1.20.1: RenderType, only the members this mod uses.
package net.minecraft.client.renderer;

public class RenderType {
    public static class CompositeState {
    }
}
