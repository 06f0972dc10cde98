/*
 * Adds the pool-time body rotation to the renderer's usual rotation setup. The hook runs when
 * setupRotations returns, so the pose stack already holds the base rotations and
 * PoolTimePose.rotate adds its turn after them. Entities not in pool time are left untouched.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflationSize;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.client.PoolTimePose;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.entity.ChangedEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AdvancedHumanoidRenderer.class)
public abstract class PoolTimeBodyRotationMixin {
    @Inject(
            method = "m_7523_(Lnet/ltxprogrammer/changed/entity/ChangedEntity;Lcom/mojang/blaze3d/vertex/PoseStack;FFF)V",
            at = @At("RETURN"),
            remap = false
    )
    private void pooltime$bellyUp(ChangedEntity entity,
                                  PoseStack poses,
                                  float age,
                                  float yaw,
                                  float partialTicks,
                                  CallbackInfo ci) {
        if (!PoolTime.active(entity)) return;
        // The type's m_20679_ value and the current inflation scale go along with the stack. Both
        // are read again each time the renderer sets up rotations, so size changes show on the
        // next frame.
        PoolTimePose.rotate(poses, entity.m_6095_().m_20679_(), InflationSize.scale(entity));
    }
}
