/*
 * Wraps the ExoskeletonModel.matchWearersAnim call inside WornExoskeletonRenderer.render. The
 * original call always runs first. Then, when PoolTime is active for the wearer and the body model
 * is an AdvancedHumanoidModel, the suit is also matched to that body through
 * PooltoyExoskeletonPose.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.garnovel.changed_pooltoy_tfs.entity.render.PooltoyExoskeletonPose;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;

import net.ltxprogrammer.changed.client.renderer.accessory.WornExoskeletonRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.ExoskeletonModel;
import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = WornExoskeletonRenderer.class, remap = false)
public abstract class PooltoyWornExoskeletonMixin {
    @WrapOperation(method = "render", at = @At(value = "INVOKE", target =
            "Lnet/ltxprogrammer/changed/client/renderer/model/ExoskeletonModel;matchWearersAnim(Lnet/minecraft/client/model/EntityModel;Lnet/minecraft/world/item/ItemStack;)V"))
    private void pooltoy$finalSuitPose(ExoskeletonModel suit, EntityModel<?> body, ItemStack stack,
            Operation<Void> original, @Local(argsOnly = true) AccessorySlotContext<?> context) {
        // Running the original first means pooltoy$matchBody works last, so matchWearersAnim
        // cannot overwrite what pooltoy$matchBody sets.
        original.call(suit, body, stack);
        // The wearer comes from render's own AccessorySlotContext argument, captured through
        // @Local. The cast requires the suit model to implement PooltoyExoskeletonPose.
        if (PoolTime.active(context.wearer()) && body instanceof AdvancedHumanoidModel<?> actual)
            ((PooltoyExoskeletonPose) suit).pooltoy$matchBody(actual);
    }
}
