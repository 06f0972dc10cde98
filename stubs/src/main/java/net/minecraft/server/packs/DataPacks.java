// Stand-in for Minecraft 1.20.1: the server's reading of the data packs (its resource manager and the
// reload listeners of recipes, advancements and loot tables), here the data/ folders on the class path.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class DataPacks {
    /** Items of the game that the stand-ins do not register, one per id, so data naming them resolves. */
    private static final Map<ResourceLocation, Item> UNMODELLED = new ConcurrentHashMap<>();

    private DataPacks() {
    }

    /** data/<namespace>/<folder>/<path>.json, or null when no pack has it. */
    public static JsonObject read(String folder, ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json";
        try (InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every data/<namespace>/<folder>/**.json of the packs, by id. */
    public static Map<ResourceLocation, JsonObject> list(String folder) {
        Map<ResourceLocation, JsonObject> found = new TreeMap<>(java.util.Comparator.comparing(ResourceLocation::toString));
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("data"))) {
                if (url.getProtocol().equals("file")) {
                    Path data = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(data)) {
                        files.filter(Files::isRegularFile).forEach(file -> add(found, folder,
                                data.relativize(file).toString().replace('\\', '/')));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    String jar = url.getPath().substring("file:".length(), url.getPath().indexOf('!'));
                    try (JarFile file = new JarFile(Paths.get(new URL("file:" + jar).toURI()).toFile())) {
                        for (JarEntry entry : Collections.list(file.entries()))
                            if (entry.getName().startsWith("data/") && !entry.isDirectory())
                                add(found, folder, entry.getName().substring("data/".length()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static void add(Map<ResourceLocation, JsonObject> found, String folder, String relative) {
        int slash = relative.indexOf('/');
        if (slash < 0 || !relative.endsWith(".json") || !relative.startsWith(folder + "/", slash + 1)) return;
        String path = relative.substring(slash + folder.length() + 2, relative.length() - ".json".length());
        ResourceLocation id = new ResourceLocation(relative.substring(0, slash), path);
        found.put(id, read(folder, id));
    }

    /** The item of that id: a registered one, else the game's own item, which the stand-ins do not model. */
    public static Item item(String id) {
        ResourceLocation location = new ResourceLocation(id);
        Item item = ForgeRegistries.ITEMS.getValue(location);
        return item != null ? item : UNMODELLED.computeIfAbsent(location, l -> new Item(new Item.Properties()));
    }
}
