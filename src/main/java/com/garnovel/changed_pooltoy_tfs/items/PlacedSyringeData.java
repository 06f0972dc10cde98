/*
 * Lets a placed syringe block entity keep its source stack.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import net.minecraft.world.item.ItemStack;

public interface PlacedSyringeData {
    void pooltoy$storeSyringe(ItemStack stack);
}
