// Stand-in for Minecraft 1.20.1: TagLoader, reads tags from the data packs on the class path
// (data/<namespace>/tags/<registry folder>/<path>.json, every copy merged, "#tag" entries followed).
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> TAGS = new ConcurrentHashMap<>();

    /** True when the id is in the tag. */
    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return id != null && entries(tag).contains(id);
    }

    public static Set<ResourceLocation> entries(TagKey<?> tag) {
        Set<ResourceLocation> cached = TAGS.get(tag);
        // Each tag is loaded once and kept for the life of the JVM, unlike the game, whose /reload
        // reads the data packs again.
        if (cached != null) return cached;
        Set<ResourceLocation> loaded = Collections.unmodifiableSet(load(tag, new LinkedHashSet<>()));
        TAGS.put(tag, loaded);
        return loaded;
    }

    private static Set<ResourceLocation> load(TagKey<?> tag, Set<TagKey<?>> seen) {
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        if (!seen.add(tag)) return ids;
        ResourceLocation location = tag.location();
        String path = "data/" + location.m_135827_() + "/tags/" + folder(tag.registry().m_135782_()) + "/"
                + location.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // The object form's "required" flag is ignored and the id is always added,
                        // where the game drops an optional entry that does not exist.
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#"))
                            ids.addAll(load(TagKey.m_203882_(tag.registry(), new ResourceLocation(entry.substring(1))), seen));
                        else
                            ids.add(new ResourceLocation(entry));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }

    /** The game keeps the tags of its first registries in plural folders. */
    private static String folder(ResourceLocation registry) {
        return switch (registry.m_135815_()) {
            case "entity_type" -> "entity_types";
            case "item" -> "items";
            case "block" -> "blocks";
            case "fluid" -> "fluids";
            case "game_event" -> "game_events";
            default -> registry.m_135815_();
        };
    }
}
