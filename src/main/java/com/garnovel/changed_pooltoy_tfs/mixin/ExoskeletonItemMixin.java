/*
 * Makes ExoskeletonItem's allowedInSlot check answer true when the entity overlaying the wearer
 * matches the pooltoy benign orca entry from ModEntities, and otherwise leaves that check
 * unchanged.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;

import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.ltxprogrammer.changed.item.ExoskeletonItem;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ExoskeletonItem.class)
public class ExoskeletonItemMixin {
    @Inject(
            method = "allowedInSlot",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void allowPooltoy(
            ItemStack stack,
            LivingEntity wearer,
            AccessorySlotType slot,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // With a null wearer the method returns without touching cir, so the original
        // allowedInSlot decides as usual.
        if (wearer == null) {
            return;
        }

        LivingEntity overlay = EntityUtil.maybeGetOverlaying(wearer);

        // Setting a return value on this cancellable HEAD callback ends allowedInSlot with true
        // before its own checks run; on a mismatch nothing is set and those checks run normally.
        if (overlay.m_6095_() == ModEntities.POOLTOY_BENIGN_ORCA.get()) {
            cir.setReturnValue(true);
        }
    }
}
