// Stand-in for Minecraft 1.20.1: ServerAdvancementManager, the server's loaded advancements.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
    }

    /** Adds a loaded advancement (the host reads them from the data files). */
    public void add(Advancement advancement) {
        advancements.put(advancement.m_138327_(), advancement);
    }

    public Advancement m_136041_(ResourceLocation id) {
        return advancements.get(id);
    }
}
