/*
 * Wraps the render method of AdvancedHumanoidRenderer so that, when Vivecraft is loaded, the
 * entity's underlying player is the client's own player, and the current pass is LEFT, RIGHT or
 * CENTER, the model's head part has its f_104207_ flag cleared for the original call. While that
 * call runs, the part is published in VivecraftHeadVisibility.hiddenHead; afterwards, both the
 * flag and the field are restored.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.garnovel.changed_pooltoy_tfs.client.VivecraftHeadVisibility;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(
   value = {AdvancedHumanoidRenderer.class},
   remap = false
)
public abstract class VivecraftHeadRenderMixin {
   @WrapMethod(
      method = {"m_7392_(Lnet/ltxprogrammer/changed/entity/ChangedEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V"}
   )
   private void changed_pooltoy$hideLocalVRHead(ChangedEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Operation<Void> original) {
      // The mod check comes first, so short-circuiting keeps isHeadsetView, which reads Vivecraft
      // classes, from running without Vivecraft.
      if (ModList.get().isLoaded("vivecraft") && entity.getUnderlyingPlayer() == Minecraft.m_91087_().f_91074_ && VivecraftHeadVisibility.isHeadsetView()) {
         AdvancedHumanoidModel model = ((AdvancedHumanoidRenderer)(Object)this).getModel(entity);
         // Keeping the earlier value lets a nested render restore the outer head instead of
         // clearing the field.
         ModelPart previousHiddenHead = VivecraftHeadVisibility.hiddenHead;
         VivecraftHeadVisibility.hiddenHead = model.m_5585_();
         boolean headVisible = VivecraftHeadVisibility.hiddenHead.f_104207_;
         VivecraftHeadVisibility.hiddenHead.f_104207_ = false;

         // The finally block restores the flag even if the original render throws, so the head is
         // not left hidden in later renders.
         try {
            original.call(new Object[]{entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight});
         } finally {
            VivecraftHeadVisibility.hiddenHead.f_104207_ = headVisible;
            VivecraftHeadVisibility.hiddenHead = previousHiddenHead;
         }
      } else {
         // Every other entity, player or pass renders unchanged.
         original.call(new Object[]{entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight});
      }
   }
}
