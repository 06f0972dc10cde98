// Stand-in for Leashable Collars: InventoryEditorMenu, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** The menu an owner uses to edit an owned player's inventory. */
public class InventoryEditorMenu extends AbstractContainerMenu {
    public InventoryEditorMenu(int id) {
        super(null, id);
    }

    public boolean m_6875_(Player player) {
        return true;
    }

    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
