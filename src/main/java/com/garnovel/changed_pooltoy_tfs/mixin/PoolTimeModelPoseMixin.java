/*
 * Hooks two points in AdvancedHumanoidModel so the pool-time pose survives the model's own
 * updates. After syncPropertyModel returns, an entity in pool time has its properties resynced
 * through PoolTimePose.syncProperties. After setupAnim finishes, PoolTimePose.animate has the last
 * say on the pose for that frame.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.client.PoolTimePose;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AdvancedHumanoidModel.class, remap = false)
public abstract class PoolTimeModelPoseMixin {
    @Inject(method = "syncPropertyModel", at = @At("RETURN"))
    private void pooltime$syncAccessoryPose(ChangedEntity entity, CallbackInfo ci) {
        if (!PoolTime.active(entity)) return;
        // Gated on PoolTime.active, so inactive entities keep the property sync the model just
        // produced.
        PoolTimePose.syncProperties((AdvancedHumanoidModel<?>) (Object) this);
    }

    @Inject(
            method = "m_6973_(Lnet/ltxprogrammer/changed/entity/ChangedEntity;FFFFF)V",
            at = @At("TAIL")
    )
    private void pooltime$preserveLayerPose(ChangedEntity entity,
                                            float swing,
                                            float amount,
                                            float age,
                                            float yaw,
                                            float pitch,
                                            CallbackInfo ci) {
        // Runs at TAIL with no pool-time check here, so anything setupAnim posed can be
        // overwritten. Of the five animation floats, only age is passed on.
        PoolTimePose.animate((AdvancedHumanoidModel<?>) (Object) this, entity, age);
    }
}
