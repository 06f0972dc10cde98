/*
 * Decides, on the client, which mod items stay hidden from the player. An item is hidden when it
 * is on the fixed hidden list, needs Curios while Curios is absent, or has a blueprint-gated
 * recipe that the local player's recipe book does not yet hold. gatedItems fixes an order over the
 * gated items, and unlockMask packs their visibility into one int along that order.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.items.BlueprintItem;
import com.garnovel.changed_pooltoy_tfs.items.BlueprintUnlocks;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side visibility of the blueprint-gated recipes: an item stays hidden
 * until the local player's recipe book knows its blueprint recipe. Some items
 * are hidden permanently.
 */
public final class BlueprintRecipeVisibility {

    /**
     * Written once after a lazy build; volatile lets every thread see the finished list.
     */
    private static volatile List<ItemStack> gated;

    /**
     * Items whose registry id is a blueprint-gated recipe id, sorted by id.
     * Built once and cached.
     */
    public static List<ItemStack> gatedItems() {
        // The first call must come after item registration ends; items added later never join the
        // cached list.
        if (gated == null) {
            // Sorting by the id string keeps each item's place, and so its bit in unlockMask, the
            // same from one run to the next.
            gated = ForgeRegistries.ITEMS.getEntries().stream()
                    .filter(entry -> isBlueprintRecipe(entry.getKey().m_135782_()))
                    .sorted(Comparator.comparing(entry -> entry.getKey().m_135782_().toString()))
                    .map(entry -> new ItemStack(entry.getValue()))
                    .toList();
        }
        return gated;
    }

    /**
     * Every registered blueprint item, except those that need Curios while
     * Curios is not loaded.
     */
    public static List<ItemStack> blueprintItems() {
        // Rebuilt on every call, unlike gatedItems.
        return ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> item instanceof BlueprintItem)
                .filter(item -> !requiresMissingCurios(new ItemStack(item)))
                .map(ItemStack::new)
                .toList();
    }

    /**
     * Items that are always hidden: the steel ball, the fake-queen item, and
     * the Curios gear when Curios is not loaded.
     */
    public static boolean permanentlyHidden(ItemStack stack) {
        return stack.m_150930_(pooltoy_items.STEEL_BALL.get())
                || stack.m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get())
                || requiresMissingCurios(stack);
    }

    /**
     * True for the steel ball belt, its blueprint and the gyro hat when
     * Curios is not loaded.
     */
    private static boolean requiresMissingCurios(ItemStack stack) {
        // With Curios loaded, no item is hidden for this reason.
        if (ModList.get().isLoaded("curios"))
            return false;
        return stack.m_150930_(pooltoy_items.STEEL_BALL_BELT.get())
                || stack.m_150930_(pooltoy_items.STEEL_BALL_BELT_BLUEPRINT.get())
                || stack.m_150930_(pooltoy_items.GYRO_HAT.get());
    }

    /**
     * Every registered item that is permanently hidden.
     */
    public static List<ItemStack> permanentItems() {
        // Walks the whole item registry on each call.
        return ForgeRegistries.ITEMS.getValues().stream()
                .map(ItemStack::new)
                .filter(BlueprintRecipeVisibility::permanentlyHidden)
                .toList();
    }

    /**
     * Whether a non-empty item must be hidden: it is permanently hidden, or
     * its blueprint recipe is still locked.
     */
    public static boolean itemHidden(ItemStack stack) {
        // An empty stack is never hidden.
        return !stack.m_41619_() && (permanentlyHidden(stack)
                || isLocked(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
    }

    /**
     * Bitmask over {@link #gatedItems()}: a bit is set when the item is
     * visible. Permanently hidden items never set their bit.
     */
    public static int unlockMask() {
        // Example: gated items a, b, c with only b hidden give bits 1 and 4, so the mask is 5.
        // After 32 shifts bit becomes 0, so items from the 33rd on never add a bit.
        int mask = 0;
        int bit = 1;
        for (ItemStack stack : gatedItems()) {
            if (!itemHidden(stack))
                mask |= bit;
            bit <<= 1;
        }
        return mask;
    }

    /**
     * Whether the given recipe id is one of the blueprint-gated recipes.
     */
    public static boolean isBlueprintRecipe(ResourceLocation id) {
        return BlueprintUnlocks.isBlueprintRecipe(id);
    }

    /**
     * Whether the given recipe id is blueprint-gated and not yet in the local
     * player's recipe book. With no local player it counts as locked.
     */
    public static boolean isLocked(ResourceLocation id) {
        // Recipes that no blueprint gates are never locked, even with no local player.
        if (!isBlueprintRecipe(id))
            return false;
        // f_91074_ stays null until the client has a player, so before joining a world every gated
        // recipe counts as locked.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player == null || !player.m_108631_().m_12711_(id);
    }
}
