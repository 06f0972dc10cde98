/*
 * Replaces vanilla travel for ChangedEntity instances in pool time and steers them from their
 * synced input instead. The travel vector argument is ignored: strafe becomes x, forward becomes
 * z, y is always 0, and PoolTime.travel moves the entity.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeUser;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class PoolTimeNpcTravelMixin {
    @Inject(method = "travel", at = @At("HEAD"), cancellable = true)
    private void paddle(Vec3 unused, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!(self instanceof ChangedEntity) || !PoolTime.active(self)) return;
        // Movement comes from the synced pool-time input instead of the travel vector
        PoolTimeUser user = PoolTime.state(self);
        PoolTime.travel(self, new Vec3(user.pooltime$strafe(), 0.0, user.pooltime$forward()));
        // Cancelling skips the rest of vanilla travel for this tick, so the entity does not get a
        // second movement.
        ci.cancel();
    }
}
