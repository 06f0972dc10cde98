// Stand-in for Minecraft 1.20.1: RenderType, only the members this mod uses.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private static final RenderType LINES = create("lines", new CompositeState(new EmptyTextureStateShard()));

    /**
     * Only the name is kept; no vertex format or draw mode.
     */
    public RenderType(String name) {
        super(name);
    }

    private static RenderType create(String name, CompositeState state) {
        return new CompositeRenderType(name, state);
    }

    /**
     * Builds a new, unequal type per call; the game caches one type per texture.
     */
    private static RenderType textured(String name, ResourceLocation texture) {
        return create(name, new CompositeState(new TextureStateShard(texture)));
    }

    public static RenderType m_110431_(ResourceLocation texture) {
        return textured("entity_solid", texture);
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return textured("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return textured("entity_translucent", texture);
    }

    public static RenderType m_110491_(ResourceLocation texture) {
        return textured("eyes", texture);
    }

    public static RenderType m_110504_() {
        return LINES;
    }

    public static final class CompositeState {
        final RenderStateShard.EmptyTextureStateShard textureState;

        CompositeState(RenderStateShard.EmptyTextureStateShard textureState) {
            this.textureState = textureState;
        }
    }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, CompositeState state) {
            super(name);
            this.state = state;
        }
    }
}
