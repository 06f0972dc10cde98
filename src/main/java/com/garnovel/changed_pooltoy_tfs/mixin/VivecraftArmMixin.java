/*
 * Replaces Vivecraft's VR hand with the transfurred form's arm when the player is overlaid by a
 * Changed entity whose renderer is an AdvancedHumanoidRenderer. renderHand returns early and
 * leaves Vivecraft's own arm in every other case. Otherwise renderArm draws the form's arm through
 * FormRenderHandler, and the original method is cancelled. renderArm forces the model arm visible
 * at unit scale only for this draw and restores its pose, visibility and scale afterwards, so
 * later renders that use the same model see it unchanged.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.FormRenderHandler;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.vivecraft.client_vr.provider.ControllerType;

@Pseudo
@Mixin(targets = "org.vivecraft.client_vr.render.VRArmRenderer", remap = false)
public abstract class VivecraftArmMixin {

    @Inject(method = "renderHand", at = @At("HEAD"), cancellable = true)
    private void changed_pooltoy$renderTransformedArm(ControllerType controller, PoseStack poses,
            MultiBufferSource buffers, int light, AbstractClientPlayer player, ModelPart vanillaArm,
            ModelPart sleeve, CallbackInfo ci) {
        // With no overlaying form, or one that is not a ChangedEntity, Vivecraft's own arm
        // rendering stays in place.
        LivingEntity form = EntityUtil.maybeGetOverlaying(player);
        if (!(form instanceof ChangedEntity changed)) return;

        EntityRenderer<? super ChangedEntity> renderer = Minecraft.m_91087_().m_91290_().m_114382_(changed);
        // The arm lookup in renderArm needs the AdvancedHumanoidModel that this renderer type
        // supplies, so other renderers fall back to the original hand.
        if (!(renderer instanceof AdvancedHumanoidRenderer)) return;

        changed_pooltoy$renderArm(changed, renderer, controller, poses, buffers, light);
        // Cancelling stops Vivecraft from also drawing the player's vanilla arm and sleeve.
        ci.cancel();
    }

    private static void changed_pooltoy$renderArm(ChangedEntity form, EntityRenderer<?> renderer,
            ControllerType controller, PoseStack poses, MultiBufferSource buffers, int light) {
        AdvancedHumanoidModel model = ((AdvancedHumanoidRenderer) renderer).getModel(form);
        // Any controller other than LEFT maps to the right arm.
        HumanoidArm side = controller == ControllerType.LEFT ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
        ModelPart arm = model.m_102851_(side);

        // Save the arm's pose, visibility and scale so they can be restored after rendering
        PartPose previous = arm.m_171308_();
        boolean visible = arm.f_104207_;
        float xScale = arm.f_233553_;
        float yScale = arm.f_233554_;
        float zScale = arm.f_233555_;
        try {
            // Earlier rendering of the form may leave the arm hidden or scaled, so resetting it
            // here draws the VR hand fully and at normal size.
            arm.f_104207_ = true;
            arm.f_233553_ = arm.f_233554_ = arm.f_233555_ = 1.0F;
            // The pose offset is mirrored by side, 5.0 on the left and -5.0 on the right, with the
            // same 2.0 second component for both.
            FormRenderHandler.renderHand(form, side,
                    PartPose.m_171419_(side == HumanoidArm.LEFT ? 5.0F : -5.0F, 2.0F, 0.0F),
                    poses, buffers, light, Minecraft.m_91087_().m_91296_());
        } finally {
            // The finally block restores the saved state even if renderHand throws, so a failed
            // frame cannot leave the arm stuck visible or at unit scale.
            arm.m_171322_(previous);
            arm.f_104207_ = visible;
            arm.f_233553_ = xScale;
            arm.f_233554_ = yScale;
            arm.f_233555_ = zScale;
        }
    }
}
