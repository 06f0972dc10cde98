// Stand-in for Curios: CuriosApi, only the members this mod uses.
package top.theillusivec4.curios.api;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Gives each entity one curios inventory, kept in a weak map and built on first lookup, with
 * players' slot types and sizes read from data pack files once and then fixed.
 */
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
                // Only players get slots in this stub, unlike Curios, whose entities files can
                // also give slots to other entity types.
                playerSlots().forEach((slot, size) -> inventory.curios.put(slot, new Stacks(size)));
            }
            return inventory;
        }));
    }

    private static synchronized Map<String, Integer> playerSlots() {
        // The slot map is built once and never rebuilt, so a later data pack reload changes
        // nothing here, unlike Curios, which rereads its slot and entity files on reload.
        if (playerSlots != null) return playerSlots;
        Map<String, Integer> slots = new LinkedHashMap<>();
        for (JsonObject file : DataPacks.list("curios/entities").values()) {
            boolean players = false;
            for (var id : file.getAsJsonArray("entities"))
                players |= id.getAsString().equals("player") || id.getAsString().equals("minecraft:player");
            if (players) for (var slot : file.getAsJsonArray("slots")) slots.put(slot.getAsString(), 1);
        }
        Map<String, JsonObject> sizes = new java.util.HashMap<>();
        DataPacks.list("curios/slots").forEach((id, json) -> sizes.put(id.m_135815_(), json));
        slots.replaceAll((slot, size) -> sizes.containsKey(slot) && sizes.get(slot).has("size")
                ? sizes.get(slot).get("size").getAsInt() : size);
        return playerSlots = slots;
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
