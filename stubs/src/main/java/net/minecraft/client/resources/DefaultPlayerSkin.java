// Stand-in for Minecraft 1.20.1: DefaultPlayerSkin, only the members this mod uses.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation DEFAULT = new ResourceLocation("minecraft", "textures/entity/steve.png");

    public static ResourceLocation m_118627_(UUID player) {
        return DEFAULT;
    }
}
