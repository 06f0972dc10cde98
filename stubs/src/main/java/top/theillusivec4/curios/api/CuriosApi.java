// Stand-in for Curios: CuriosApi, only the members this mod uses.
package top.theillusivec4.curios.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.stream.Stream;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    private static Map<String, Integer> playerSlots;

    /**
     * The entity's curios inventory. As Curios does, a player gets the slot types that the data packs
     * assign to players (data/<ns>/curios/entities/*.json: "entities" holding "player", "slots"), each
     * with the size given in data/<ns>/curios/slots/<slot>.json (default 1).
     */
    public static Lookup<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (entity == null) {
            return new Lookup<>(null);
        }
        return new Lookup<>(INVENTORIES.computeIfAbsent(entity, e -> {
            CuriosInventory inventory = new CuriosInventory();
            if (e instanceof Player) {
                playerSlots().forEach((slot, size) -> inventory.curios.put(slot, new Stacks(size)));
            }
            return inventory;
        }));
    }

    private static synchronized Map<String, Integer> playerSlots() {
        if (playerSlots != null) return playerSlots;
        Map<String, Integer> slots = new LinkedHashMap<>();
        Map<String, JsonObject> sizes = new java.util.HashMap<>();
        for (Map.Entry<String, JsonObject> file : dataFiles().entrySet()) {
            String[] parts = file.getKey().split("/");  // <ns>/curios/<kind>/<name>.json
            if (parts.length != 4 || !parts[1].equals("curios")) continue;
            if (parts[2].equals("slots")) sizes.put(parts[3].replace(".json", ""), file.getValue());
            if (!parts[2].equals("entities")) continue;
            boolean players = false;
            for (var id : file.getValue().getAsJsonArray("entities"))
                players |= id.getAsString().equals("player") || id.getAsString().equals("minecraft:player");
            if (players) for (var slot : file.getValue().getAsJsonArray("slots")) slots.put(slot.getAsString(), 1);
        }
        slots.replaceAll((slot, size) -> sizes.containsKey(slot) && sizes.get(slot).has("size")
                ? sizes.get(slot).get("size").getAsInt() : size);
        return playerSlots = slots;
    }

    /** Every data/**.json on the class path, by its path under data/. */
    private static Map<String, JsonObject> dataFiles() {
        Map<String, JsonObject> files = new java.util.TreeMap<>();
        try {
            for (URL url : java.util.Collections.list(ClassLoader.getSystemClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                FileSystem opened = null;
                if (uri.getScheme().equals("jar")) {
                    try {
                        opened = FileSystems.newFileSystem(uri, Map.of());
                    } catch (java.nio.file.FileSystemAlreadyExistsException alreadyOpen) {
                        // read through the open one
                    }
                }
                try (Stream<Path> walk = Files.walk(Paths.get(uri))) {
                    Path root = Paths.get(uri);
                    for (Path path : walk.filter(p -> p.toString().endsWith(".json")).toList())
                        try (Reader reader = Files.newBufferedReader(path)) {
                            files.put(root.relativize(path).toString().replace('\\', '/'),
                                    JsonParser.parseReader(reader).getAsJsonObject());
                        }
                } finally {
                    if (opened != null) opened.close();
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    /** The result of a capability lookup. */
    public static final class Lookup<T> {
        private final T value;

        Lookup(T value) {
            this.value = value;
        }

        public Optional<T> resolve() {
            return Optional.ofNullable(this.value);
        }
    }

    private static final class CuriosInventory implements ICuriosItemHandler {
        private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

        @Override
        public Map<String, ICurioStacksHandler> getCurios() {
            return this.curios;
        }

        @Override
        public Optional<ICurioStacksHandler> getStacksHandler(String identifier) {
            return Optional.ofNullable(this.curios.get(identifier));
        }
    }

    private static final class Stacks implements ICurioStacksHandler {
        private final Slots stacks;

        Stacks(int size) {
            this.stacks = new Slots(size);
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this.stacks;
        }
    }

    private static final class Slots implements IDynamicStackHandler {
        private final ItemStack[] items;

        Slots(int size) {
            this.items = new ItemStack[size];
        }

        @Override
        public int getSlots() {
            return this.items.length;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            ItemStack stack = this.items[slot];
            return stack == null ? ItemStack.f_41583_ : stack;
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            this.items[slot] = stack;
        }
    }
}
