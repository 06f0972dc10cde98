/*
 * Makes a slot refuse pickup whenever HiddenItemProtection.rejectPickup says so for that slot and
 * player. The check runs first in mayPickup and forces false; otherwise the slot's own rule
 * decides.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.HiddenItemProtection;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public abstract class HiddenItemSlotMixin {
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void protectHidden(Player player, CallbackInfoReturnable<Boolean> callback) {
        if (HiddenItemProtection.rejectPickup((Slot) (Object) this, player)) callback.setReturnValue(false);
    }
}
