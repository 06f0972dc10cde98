// Stand-in for Forge 47 (Minecraft 1.20.1): ItemHandlerHelper, only the members this mod uses.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** Inserts the stack into the handler, stacking onto like stacks first; returns what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        return inventory.insertItemStacked(stack, simulate);
    }
}
