/*
 * Makes ExoskeletonModel implement PooltoyExoskeletonPose. pooltoy$matchBody copies six parts of a
 * body model onto the matching exoskeleton parts: the head, the torso, both arms and both legs.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.render.PooltoyExoskeletonPose;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.ExoskeletonModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Copies the live body pose onto the exoskeleton's model parts.
 */
@Mixin(value = ExoskeletonModel.class, remap = false)
public abstract class PooltoyExoskeletonModelMixin implements PooltoyExoskeletonPose {
    /**
     * These shadowed final fields are the exoskeleton's own parts. Only their state is written by
     * the copy, and the references never change.
     */
    @Shadow @Final private ModelPart Head;
    @Shadow @Final private ModelPart Torso;
    @Shadow @Final private ModelPart LeftArm;
    @Shadow @Final private ModelPart RightArm;
    @Shadow @Final private ModelPart LeftLeg;
    @Shadow @Final private ModelPart RightLeg;

    @Override
    public void pooltoy$matchBody(AdvancedHumanoidModel<?> body) {
        // The LEFT and RIGHT HumanoidArm values select the side for both arms and legs, so each
        // body part maps to the same side of the suit.
        pooltoy$copy(body.m_5585_(), Head);
        pooltoy$copy(body.getTorso(), Torso);
        pooltoy$copy(body.m_102851_(HumanoidArm.LEFT), LeftArm);
        pooltoy$copy(body.m_102851_(HumanoidArm.RIGHT), RightArm);
        pooltoy$copy(body.getLeg(HumanoidArm.LEFT), LeftLeg);
        pooltoy$copy(body.getLeg(HumanoidArm.RIGHT), RightLeg);
    }

    @Unique private static void pooltoy$copy(net.minecraft.client.model.geom.ModelPart body, net.minecraft.client.model.geom.ModelPart suit) {
        // A null body part is skipped and leaves that suit part as it was, so a body without some
        // part does not throw.
        if (body != null) suit.m_104315_(body);
    }
}
