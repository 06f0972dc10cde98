// Stand-in for Forge 47 (Minecraft 1.20.1): ModList, only the members this mod uses.
package net.minecraftforge.fml;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded mods. Starts with the ids in the system property forge.mods (comma-separated;
 * default "minecraft,forge,changed"); the host may add more (or take them out again).
 */
public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = ConcurrentHashMap.newKeySet();

    private ModList() {
        for (String id : System.getProperty("forge.mods", "minecraft,forge,changed").split(","))
            if (!id.isBlank()) loaded.add(id.trim());
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    public void add(String... modIds) {
        loaded.addAll(Arrays.asList(modIds));
    }

    public void remove(String... modIds) {
        loaded.removeAll(Arrays.asList(modIds));
    }
}
