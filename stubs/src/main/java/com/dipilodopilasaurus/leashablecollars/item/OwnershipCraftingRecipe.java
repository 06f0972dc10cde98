// Stand-in for Leashable Collars: OwnershipCraftingRecipe, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.item;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Crafts a collar or deed bound to its owner. */
public class OwnershipCraftingRecipe {
    public boolean matches(CraftingContainer grid, Level level) {
        return false;
    }

    public ItemStack assemble(CraftingContainer grid, RegistryAccess registries) {
        return ItemStack.f_41583_;
    }
}
