// Stand-in for Minecraft 1.20.1: TextureManager, only the members this mod uses.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();

    /**
     * Stores the texture without loading it, unlike the game, which loads it on register.
     */
    public void m_118495_(ResourceLocation location, AbstractTexture texture) {
        AbstractTexture previous = byPath.put(location, texture);
        if (previous != null && previous != texture) {
            previous.close();
        }
    }

    public void m_118513_(ResourceLocation location) {
        AbstractTexture removed = byPath.remove(location);
        if (removed != null) {
            removed.close();
        }
    }
}
