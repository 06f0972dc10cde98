/*
 * Adds a steel-ball pose step to the humanoid animator that drives Changed entity models. The hook
 * runs after setupAnim and hands the animator's model, the entity and the age argument to
 * SteelBallAnimationClient.applyChanged, so the steel-ball pose is laid over whatever pose the
 * animator already set. The target belongs to another mod, which is why remapping is turned off.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallAnimationClient;

import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HumanoidAnimator.class, remap = false)
public abstract class SteelBallChangedPoseMixin {
    @Shadow @Final public AdvancedHumanoidModel<?> entityModel;

    /**
     * RETURN injects at every return point of setupAnim, so the extra pose is applied even when
     * the method exits early.
     */
    @Inject(method = "setupAnim", at = @At("RETURN"))
    private void steelBallPose(ChangedEntity entity, float swing, float amount, float age, float yaw, float pitch, CallbackInfo ci) {
        SteelBallAnimationClient.applyChanged(this.entityModel, entity, age);
    }
}
