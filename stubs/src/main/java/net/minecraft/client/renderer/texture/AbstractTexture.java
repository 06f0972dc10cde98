// Stand-in for Minecraft 1.20.1: AbstractTexture, only the members this mod uses.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    @Override
    public void close() {
    }
}
