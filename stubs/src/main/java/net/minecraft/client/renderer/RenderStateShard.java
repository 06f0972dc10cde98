// Stand-in for Minecraft 1.20.1: RenderStateShard, only the members this mod uses.
package net.minecraft.client.renderer;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    protected final String name;

    /**
     * No setup or clear actions are kept here; the game's shards carry them to set render state.
     */
    public RenderStateShard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard() {
            super("no_texture");
        }

        protected EmptyTextureStateShard(String name) {
            super(name);
        }

        protected Optional<ResourceLocation> cutoutTexture() {
            return Optional.empty();
        }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        private final Optional<ResourceLocation> texture;

        public TextureStateShard(ResourceLocation texture) {
            super("texture");
            this.texture = Optional.of(texture);
        }

        @Override
        protected Optional<ResourceLocation> cutoutTexture() {
            return texture;
        }
    }
}
