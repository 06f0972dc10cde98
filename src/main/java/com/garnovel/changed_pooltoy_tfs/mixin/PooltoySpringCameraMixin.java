/*
 * Hooks the head of HumanoidAnimator.setupCameraAnim so that the first time an animator sets up
 * its camera, PooltoySpringCamera.install receives that animator. The @Unique flag lives on each
 * animator instance, so each animator is installed once.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoySpringCamera;

import net.ltxprogrammer.changed.client.CameraExtender;
import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.entity.ChangedEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HumanoidAnimator.class, remap = false)
public abstract class PooltoySpringCameraMixin {
    @Unique
    private boolean pooltoy$springAnimatorInstalled;

    @Inject(method = "setupCameraAnim", at = @At("HEAD"))
    private void changed_pooltoy$followSpring(CameraExtender camera, ChangedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, CallbackInfo ci) {
        if (pooltoy$springAnimatorInstalled) return;
        // The flag is set before install runs, so an animator is never handed to install twice,
        // even if install throws.
        pooltoy$springAnimatorInstalled = true;
        // The double cast is needed because the mixin class isn't statically a HumanoidAnimator.
        // At runtime, this is the animator being set up.
        PooltoySpringCamera.install((HumanoidAnimator) (Object) this);
    }
}
