// Stand-in for Leashable Collars: OwnershipCraftingRecipe, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.item;

import com.dipilodopilasaurus.leashablecollars.PlayerCollarsMod;
import com.dipilodopilasaurus.leashablecollars.component.Components;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Crafts a collar or deed bound to its owner. */
public class OwnershipCraftingRecipe {
    /** A stamped deed in the grid binds the crafted collar to the deed's owner and owned player. */
    public boolean matches(CraftingContainer grid, Level level) {
        return !deed(grid).m_41619_();
    }

    public ItemStack assemble(CraftingContainer grid, RegistryAccess registries) {
        ItemStack deed = deed(grid);
        if (deed.m_41619_()) return ItemStack.f_41583_;
        ItemStack collar = new ItemStack(PlayerCollarsMod.COLLAR_ITEM);
        Components.set(collar, PlayerCollarsMod.OWNER_COMPONENT_TYPE, Components.get(deed, PlayerCollarsMod.OWNER_COMPONENT_TYPE));
        return collar;
    }

    private static ItemStack deed(CraftingContainer grid) {
        for (int i = 0; i < grid.m_6643_(); i++)
            if (grid.m_8020_(i).m_150930_(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED)
                    && Components.get(grid.m_8020_(i), PlayerCollarsMod.OWNER_COMPONENT_TYPE) != null) return grid.m_8020_(i);
        return ItemStack.f_41583_;
    }
}
