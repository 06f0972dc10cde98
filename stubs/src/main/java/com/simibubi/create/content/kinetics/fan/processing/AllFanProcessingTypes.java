// Stand-in for Create: AllFanProcessingTypes, only the members this mod uses.
package com.simibubi.create.content.kinetics.fan.processing;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class AllFanProcessingTypes {
    /** Bulk blasting with a fan through lava. */
    public static class BlastingType {
        /** Whether a smelting recipe of the level takes the stack. */
        public boolean canProcess(ItemStack stack, Level level) {
            return recipe(stack, level) != null;
        }

        /** The smelting result for the stack, or null when none takes it. */
        public List<ItemStack> process(ItemStack stack, Level level) {
            AbstractCookingRecipe recipe = recipe(stack, level);
            return recipe == null ? null : List.of(recipe.m_8043_(RegistryAccess.f_243945_).m_41777_());
        }

        private static AbstractCookingRecipe recipe(ItemStack stack, Level level) {
            for (Recipe<?> recipe : level.m_7465_().m_44051_())
                if (recipe instanceof AbstractCookingRecipe cooking && cooking.m_7527_().get(0).test(stack)) return cooking;
            return null;
        }
    }
}
