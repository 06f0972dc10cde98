// Stand-in for Minecraft 1.20.1: MultiBufferSource, only the members this mod uses.
package net.minecraft.client.renderer;

public class MultiBufferSource {
    public static class BufferSource {
    }
}
