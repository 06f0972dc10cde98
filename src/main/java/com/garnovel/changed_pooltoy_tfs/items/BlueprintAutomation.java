/*
 * Decides whether automated machines may output an item or run a recipe. Items tagged as
 * protected, and results whose item id is a blueprint recipe id, are refused. This leaves those
 * items to the player-facing blueprint path. A separate check tests a stack against the single
 * input of the melted_disc cooking recipe.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.items.hidden.HiddenItemProtection;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlueprintAutomation {
    public static final String MACHINE_KEY = "changed_pooltoy_tfs_machine_blueprints";

    private BlueprintAutomation() {
    }

    /**
     * A null or empty result is allowed, so callers with nothing to output pass. Example: a stack
     * of changed_pooltoy_tfs:melted_disc is refused because that path is in the blueprint set.
     */
    public static boolean mayProduce(BlockEntity machine, ItemStack result) {
        if (result == null || result.m_41619_()) {
            return true;
        }
        return !result.m_204117_(HiddenItemProtection.PROTECTED)
                && !BlueprintUnlocks.isBlueprintRecipe(ForgeRegistries.ITEMS.getKey(result.m_41720_()));
    }

    /**
     * The recipe is rejected on its own id first, then on its result item. The result is computed
     * against an empty registry access.
     */
    public static boolean mayAutomate(Recipe<?> recipe) {
        return !BlueprintUnlocks.isBlueprintRecipe(recipe.m_6423_())
                && mayProduce(null, recipe.m_8043_(RegistryAccess.f_243945_));
    }

    /**
     * Returns false when the recipe is missing or is not a cooking recipe. Only the first
     * ingredient is tested.
     */
    public static boolean secretHeatingInput(ItemStack input, Level level) {
        Optional<? extends Recipe<?>> recipe = level.m_7465_().m_44043_(
                new ResourceLocation("changed_pooltoy_tfs", "melted_disc"));
        return recipe.orElse(null) instanceof AbstractCookingRecipe cooking
                && cooking.m_7527_().get(0).test(input);
    }
}
