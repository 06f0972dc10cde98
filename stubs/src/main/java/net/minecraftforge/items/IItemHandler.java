// Stand-in for Forge 47 (Minecraft 1.20.1): IItemHandler, what ItemHandlerHelper inserts into.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    /** Inserts as much of the stack as fits; returns what is left. */
    ItemStack insertItemStacked(ItemStack stack, boolean simulate);
}
