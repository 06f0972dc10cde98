/*
 * Draws a belly valve on a living entity after its main model has been rendered. The hook skips
 * entities for which m_20145_ is true, ExpandedPooltoy entities, and any render made during a
 * TransfurAnimator capture. It then reads the chest item of the entity that
 * PooltoyIdentity.gameplayEntity resolves. The valve is always drawn for the native pooltoy wolf
 * type, and for other entities only when that chest item is a valveblockitem or a Valve. It is
 * placed against the model held in f_115290_: an AdvancedHumanoidModel when there is one,
 * otherwise the torso part of a HumanoidModel.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.items.Valve;
import com.garnovel.changed_pooltoy_tfs.items.valveblockitem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallHolsterModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.tfanimations.TransfurAnimator;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class EquippedValveRendererMixin {
    @Shadow
    protected EntityModel<?> f_115290_;

    /**
     * Injecting after renderToBuffer draws the valve on top of the finished body, using the same
     * pose stack.
     */
    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;renderToBuffer(Lcom/mojang/blaze3d/vertex/PoseStack;Lcom/mojang/blaze3d/vertex/VertexConsumer;IIFFFF)V", shift = At.Shift.AFTER))
    private void pooltoy$equippedBellyValve(LivingEntity entity, float yaw, float partialTick, PoseStack poses,
                                            MultiBufferSource buffers, int light, CallbackInfo ci) {
        // The steel ball belt is worn gear too: drawn here on players and their forms.
        if (!TransfurAnimator.isCapturing()) SteelBallHolsterModel.render(entity, f_115290_, poses, buffers, light, partialTick);
        if (entity.m_20145_() || entity instanceof ExpandedPooltoy
                || TransfurAnimator.isCapturing()) return;
        // Equipment is read from whichever entity PooltoyIdentity maps this one to, not
        // necessarily from the entity being drawn.
        ItemStack chest = PooltoyIdentity.gameplayEntity(entity).m_6844_(EquipmentSlot.CHEST);
        boolean nativePooltoy = entity.m_6095_() == ChangedEntities.POOLTOY_WOLF.get();
        // A non-native entity needs a chest stack that fails m_41619_ and holds a valveblockitem
        // or a Valve; otherwise nothing is drawn.
        if (!nativePooltoy && (chest.m_41619_()
                || !(chest.m_41720_() instanceof valveblockitem) && !(chest.m_41720_() instanceof Valve))) return;
        // The advanced model is checked first, and the return keeps the valve from being drawn a
        // second time against the torso.
        if (f_115290_ instanceof AdvancedHumanoidModel<?> form) {
            ExpandedPooltoyLayer.renderValve(form, poses ,  buffers, light);
            return;
        }
        // Any other model type yields no torso, so the valve is skipped.
        ModelPart torso = f_115290_ instanceof HumanoidModel<?> human
                ? human.f_102810_ : null;
        if (torso != null) ExpandedPooltoyLayer.renderValve(torso, poses,buffers, light);
    }
}
