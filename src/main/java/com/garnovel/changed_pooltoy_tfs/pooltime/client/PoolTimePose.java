/*
 * Poses a humanoid model lying down and paddling for PoolTime. animate resets limbs and sets
 * strokes from the entity's strafe and forward input, aims the head from the gameplay entity's
 * look relative to the hull heading, then mirrors the result into the model's f_ part fields. The
 * order matters: look overwrites the head rotation that apply sets, and syncProperties must run
 * last to copy the final pose. rotate is separate; it gives a PoseStack translation and a
 * 90-degree tilt that scale with inflation.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime.client;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeUser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.ltxprogrammer.changed.client.animations.Limb;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.LatexHumanoidArmorModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public final class PoolTimePose {
    private static final Limb[] LIMBS = Limb.values();

    private PoolTimePose() {
    }

    public static void animate(AdvancedHumanoidModel<?> model, LivingEntity entity, float age) {
        if (model instanceof LatexHumanoidArmorModel || !PoolTime.active(entity))
            return;

        // Every part that apply and look dereference is checked here, so a model missing any of
        // them keeps its normal animation.
        if (model.m_5585_() == null || model.getTorso() == null
                || model.m_102851_(HumanoidArm.LEFT) == null || model.m_102851_(HumanoidArm.RIGHT) == null
                || model.getLeg(HumanoidArm.LEFT) == null || model.getLeg(HumanoidArm.RIGHT) == null)
            return;

        PoolTimeUser state = PoolTime.state(entity);
        apply(model, state.pooltime$strafe(), state.pooltime$forward(), age);
        LivingEntity owner = PooltoyIdentity.gameplayEntity(entity);
        look(model, state.pooltime$heading(), owner.m_146908_(), owner.m_146909_());
        syncProperties(model);
    }

    public static void syncProperties(AdvancedHumanoidModel<?> model) {
        copy(model.m_5585_(), model.f_102808_);
        copy(model.m_5585_(), model.f_102809_);
        copy(model.getTorso(), model.f_102810_);
        copy(model.getTorso(), model.f_103378_);
        copy(model.m_102851_(HumanoidArm.LEFT), model.f_102812_);
        copy(model.m_102851_(HumanoidArm.LEFT), model.f_103374_);
        copy(model.m_102851_(HumanoidArm.RIGHT), model.f_102811_);
        copy(model.m_102851_(HumanoidArm.RIGHT), model.f_103375_);
        copy(model.getLeg(HumanoidArm.LEFT), model.f_102814_);
        copy(model.getLeg(HumanoidArm.LEFT), model.f_103376_);
        copy(model.getLeg(HumanoidArm.RIGHT), model.f_102813_);
        copy(model.getLeg(HumanoidArm.RIGHT), model.f_103377_);
        // These two fields are reset on every sync, whatever state the entity is in.
        model.f_102817_ = false;
        model.f_102818_ = 0.0F;
    }

    private static void copy(ModelPart from, ModelPart to) {
        // Skips a null on either side, and skips copying a part onto itself when both getters
        // return the same object.
        if (from != null && to != null && from != to)
            to.m_104315_(from);
    }

    public static void rotate(PoseStack poses, float bodyHeight, float inflation) {
        // Translating before rotating keeps the offset in the unrotated frame: bodyHeight 2 and
        // inflation 1 move up 0.25 and by -1.0 along z.
        poses.m_85837_(0.0D, 0.25D * inflation, (double) (-bodyHeight * inflation) * 0.5D);
        poses.m_252781_(Axis.f_252529_.m_252977_(90.0F));
    }

    public static void look(AdvancedHumanoidModel<?> model, float hullYaw, float lookYaw, float lookPitch) {
        // Non-finite angles fall back to 0 instead of reaching the model. Yaw is the look offset
        // from the hull, wrapped and clamped to ±60 as in PoolTimeClient.limitedYaw, so lookYaw 90
        // over hull 0 gives 60.
        float yaw = Float.isFinite(lookYaw) && Float.isFinite(hullYaw)
                ? Mth.m_14036_(Mth.m_14177_(lookYaw - hullYaw), -60.0F, 60.0F)
                : 0.0F;
        float pitch = Float.isFinite(lookPitch) ? Mth.m_14036_(lookPitch, -75.0F, 25.0F) : 0.0F;
        // The head starts a quarter turn (pi/2) from flat and then adds pitch in radians: pitch
        // -90 clamps to -75, giving 1.5708 - 1.3090 = 0.2618. Yaw goes into f_104205_ rather than
        // f_104204_.
        model.m_5585_().f_104203_ = 1.5707964F + pitch * 0.017453292F;
        model.m_5585_().f_104204_ = 0.0F;
        model.m_5585_().f_104205_ = yaw * 0.017453292F;
    }

    public static void apply(AdvancedHumanoidModel<?> model, float strafe, float forward, float age) {
        for (Limb limb : LIMBS) {
            ModelPart part = model.getLimb(limb);
            if (part != null) {
                // Resets each limb's offset fields to the PartPose from m_233566_ before any
                // rotation is set.
                PartPose rest = part.m_233566_();
                part.f_104200_ = rest.f_171405_;
                part.f_104201_ = rest.f_171406_;
                part.f_104202_ = rest.f_171407_;
            }
        }

        model.getTorso().f_104203_ = 0.0F;
        model.getTorso().f_104205_ = 0.0F;
        model.getTorso().f_104204_ = 0.0F;

        model.m_5585_().f_104203_ = -0.1F;
        model.m_5585_().f_104204_ = 0.0F;

        model.getLeg(HumanoidArm.LEFT).f_104203_ = 0.0F;
        model.getLeg(HumanoidArm.RIGHT).f_104203_ = 0.0F;
        model.getLeg(HumanoidArm.LEFT).f_104204_ = 0.0F;
        model.getLeg(HumanoidArm.RIGHT).f_104204_ = 0.0F;
        model.getLeg(HumanoidArm.LEFT).f_104205_ = -0.12F;
        model.getLeg(HumanoidArm.RIGHT).f_104205_ = 0.12F;

        float phase = age * 0.38F;
        // Each arm's stroke strength is the larger of the forward amount and the strafe toward its
        // side. Forward 0 with strafe 1 gives left 0 and right 1, so only the right arm swings.
        // With no input both are 0, and the arms rest at f_104203_ 0.15 and f_104205_ ∓0.4.
        float left = Math.max(Math.abs(forward), Math.max(0.0F, -strafe));
        float right = Math.max(Math.abs(forward), Math.max(0.0F, strafe));
        // The -0.01 threshold keeps tiny negative input from flipping the stroke; forward -0.5
        // reverses both swings at strength 0.5.
        float direction = forward < -0.01F ? -1.0F : 1.0F;
        ModelPart leftArm = model.m_102851_(HumanoidArm.LEFT);
        ModelPart rightArm = model.m_102851_(HumanoidArm.RIGHT);

        leftArm.f_104203_ = 0.15F + Mth.m_14031_(phase) * 0.8F * left * direction;
        rightArm.f_104203_ = 0.15F + Mth.m_14031_(phase) * 0.8F * right * direction;
        leftArm.f_104204_ = strafe * 0.45F;
        rightArm.f_104204_ = strafe * 0.45F;
        leftArm.f_104205_ = -0.4F - (0.25F + Mth.m_14089_(phase) * 0.3F) * left;
        rightArm.f_104205_ = 0.4F + (0.25F + Mth.m_14089_(phase) * 0.3F) * right;

        // Extra arm pairs follow the primary arm on their side
        for (Limb limb : LIMBS) {
            String name = limb.name();
            if (!name.endsWith("_ARM2") && !name.endsWith("_ARM3"))
                continue;

            ModelPart part = model.getLimb(limb);
            if (part == null)
                continue;

            // Any name not starting with LEFT follows the right arm. The rotation is copied after
            // the primaries are set, so the extra arms move in step with them.
            ModelPart primary = name.startsWith("LEFT") ? leftArm : rightArm;
            part.f_104203_ = primary.f_104203_;
            part.f_104204_ = primary.f_104204_;
            part.f_104205_ = primary.f_104205_;
        }
    }
}
