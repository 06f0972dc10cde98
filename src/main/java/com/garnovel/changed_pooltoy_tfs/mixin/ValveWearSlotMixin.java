/*
 * Lets valve items be worn in a slot that the transfur variant would otherwise refuse. When the
 * stack holds a valve block item or a Valve and ValveEquipment.allowed approves the player and
 * slot, canWear returns true at once. Otherwise the variant's own rules decide.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.Valve;
import com.garnovel.changed_pooltoy_tfs.items.ValveEquipment;
import com.garnovel.changed_pooltoy_tfs.items.valveblockitem;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TransfurVariantInstance.class, remap = false)
public abstract class ValveWearSlotMixin {

    @Inject(method = "canWear", at = @At("HEAD"), cancellable = true)
    private void pooltoy$valveOnlyException(Player player, ItemStack stack, EquipmentSlot slot,
            CallbackInfoReturnable<Boolean> ci) {
        // Only true is ever forced; a valve that ValveEquipment rejects still goes through the
        // original check, which may allow it anyway.
        if ((stack.m_41720_() instanceof valveblockitem
                || stack.m_41720_() instanceof Valve)
                && ValveEquipment.allowed(player, slot)) {
            ci.setReturnValue(true);
        }
    }
}
