/*
 * Keeps clothing drawn by SimpleClothingRenderer posed like the body during pool time. The hook
 * runs just before render calls prepareVisibility on the clothing model. It captures the slot
 * context, the layer's parent renderer and the local clothing model, then copies the wearer's body
 * model pose into the clothing model through PooltoyArmorPose.copy.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.garnovel.changed_pooltoy_tfs.entity.render.PooltoyArmorPose;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.accessory.SimpleClothingRenderer;
import net.ltxprogrammer.changed.client.renderer.model.armor.LatexHumanoidArmorModel;
import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.entity.RenderLayerParent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SimpleClothingRenderer.class, remap = false)
public abstract class PoolTimeClothingPoseMixin {
    @Inject(
            method = "render",
            at = @At(value = "INVOKE", target = "Lnet/ltxprogrammer/changed/client/renderer/model/armor/LatexHumanoidArmorModel;prepareVisibility(Lnet/minecraft/world/entity/EquipmentSlot;Lnet/minecraft/world/item/ItemStack;)V")
    )
    private void pooltime$followBody(CallbackInfo ci,
                                     @Local(argsOnly = true) AccessorySlotContext<?> context,
                                     @Local(argsOnly = true) RenderLayerParent<?, ?> renderer,
                                     @Local LatexHumanoidArmorModel<?, ?> clothing) {
        // Clothing copies the body's pool-time pose so it stays on the model
        if (context.wearer() instanceof ChangedEntity entity && PoolTime.active(entity) && renderer instanceof AdvancedHumanoidRenderer layerRenderer) {
            // All three checks must pass: the wearer is a ChangedEntity, it is in pool time, and
            // the parent is an AdvancedHumanoidRenderer whose model for that entity serves as the
            // source. Otherwise the clothing keeps the pose render already gave it. Copying before
            // prepareVisibility means the copied pose is already in place when visibility is
            // prepared.
            PooltoyArmorPose.copy(layerRenderer.getModel(entity), clothing);
        }
    }
}
