/*
 * Before LatexHumanoidArmorLayer renders each armour piece, this copies the parent renderer's body
 * model onto the armour model through PooltoyArmorPose.copy. It does so when the entity is a
 * winged pooltoy type, an ExpandedPooltoy, or in pool time. Other entities render their armour
 * untouched.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.render.PooltoyArmorPose;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexHumanoidArmorLayer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.LatexHumanoidArmorModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.EquipmentSlot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Copies the body pose onto the armour model for winged pooltoys, expanded
 * pooltoys and entities in pool time.
 */
@Mixin(value = LatexHumanoidArmorLayer.class, remap = false)
public abstract class PooltoyFlyingArmorMixin<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> {
    /**
     * The layer's own renderer, shadowed so that its model for the entity can be fetched at render
     * time.
     */
    @Shadow @Final private AdvancedHumanoidRenderer<T, M> parent;

    @Inject(method = "renderArmorPiece", at = @At("HEAD"))
    private void pooltoy$attachFlyingArmor(PoseStack pose, MultiBufferSource buffers, T entity, EquipmentSlot slot,
                                           int light, LatexHumanoidArmorModel<? super T, ?> armor, CallbackInfo ci) {
        // The hook injects at the head and never cancels, so the piece still renders afterwards
        // using the copied pose. It runs once for every piece and slot.
        if (ModAbilities.isWingedPooltoy(entity.m_6095_()) || entity instanceof ExpandedPooltoy
                || PoolTime.active(entity))
            PooltoyArmorPose.copy(parent.getModel(entity), armor);
    }
}
