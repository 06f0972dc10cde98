/*
 * Gives FluidCanister stacks that InflationContents.isOxygenated marks their own durability and
 * stacking. Such a stack reports a max damage of 100 and a max stack size of 1, and is always
 * damageable; any other stack falls back to the Item's own values, so plain canisters behave as
 * before.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflationContents;

import net.ltxprogrammer.changed.item.FluidCanister;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeItem;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = FluidCanister.class, remap = false)
public abstract class OxygenatedWaterCanisterMixin implements IForgeItem {
    @Override public int getMaxDamage(ItemStack stack) {
        return InflationContents.isOxygenated(stack) ? 100 : ((Item) (Object) this).m_41462_(); }

    @Override public int getMaxStackSize(ItemStack stack) {
        return InflationContents.isOxygenated(stack) ? 1 : ((Item) (Object) this).m_41459_(); }

    @Override public boolean isDamageable(ItemStack stack) {
        return InflationContents.isOxygenated(stack) || ((Item) (Object) this).m_41465_(); }
}
