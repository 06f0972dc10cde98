// Stand-in for Leashable Collars: EquippedAccessories, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** The accessories (collars, paws...) a player wears. */
public final class EquippedAccessories {
    private static final Map<ServerPlayer, List<ItemStack>> WORN = new WeakHashMap<>();

    private EquippedAccessories() {
    }

    public static List<EquippedEntry> getAllEquippedStacks(ServerPlayer player) {
        return getEquippedStacks(player, stack -> true);
    }

    public static List<EquippedEntry> getEquippedStacks(ServerPlayer player, Predicate<ItemStack> filter) {
        List<EquippedEntry> entries = new ArrayList<>();
        for (ItemStack stack : WORN.getOrDefault(player, List.of())) {
            if (!stack.m_41619_() && filter.test(stack)) {
                entries.add(new EquippedEntry(stack));
            }
        }
        return entries;
    }

    /** Puts an accessory on the player (the collar mod's accessory slots). */
    public static void equip(ServerPlayer player, ItemStack stack) {
        WORN.computeIfAbsent(player, p -> new ArrayList<>()).add(stack);
    }

    /** Tells the wearer's clients that a worn stack changed. */
    public static void markChanged(ServerPlayer player, ItemStack stack) {
    }

    public record EquippedEntry(ItemStack stack) {
    }
}
