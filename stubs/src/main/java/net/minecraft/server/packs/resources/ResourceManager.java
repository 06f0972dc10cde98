// Stand-in for Minecraft 1.20.1: ResourceManager, only the members this mod uses.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

/** Finds resources on the class path under assets/namespace/path. */
public interface ResourceManager {
    default Optional<Resource> m_213713_(ResourceLocation location) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ResourceManager.class.getClassLoader();
        URL url = loader.getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return url == null ? Optional.empty() : Optional.of(new Resource(url));
    }
}
