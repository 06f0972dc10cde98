/*
 * Makes TransfurAnimator.isLayerAllowed answer true for any ExpandedPartialLayer, so those layers
 * pass wherever that check is used. Every other layer gets the method's own answer.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;

import net.ltxprogrammer.changed.client.tfanimations.TransfurAnimator;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TransfurAnimator.class)
public abstract class PooltoyTransfurCaptureMixin {
    @Inject(method = "isLayerAllowed", at = @At("HEAD"), cancellable = true, remap = false)
    private static void pooltoy$capturePartial(RenderLayer<?, ?> layer, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object lets the instanceof compile regardless of how RenderLayer and
        // ExpandedPartialLayer are declared relative to each other.
        if ((Object) layer instanceof ExpandedPartialLayer) cir.setReturnValue(true);
    }
}
