/*
 * Two hooks for all entities. One notices when a living entity enters or leaves pool time and
 * calls m_6210_ once per change. The other seats passengers on a pool-time vehicle at a fixed spot
 * instead of the usual rider position.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class PoolTimePassengerMixin {
    /**
     * Kept per entity and starts false, so an entity first seen inactive triggers nothing and one
     * first seen active triggers a single call.
     */
    @Unique private boolean pooltime$lastActive;

    @Inject(method = "baseTick", at = @At("TAIL"))
    private void pooltime$refreshSyncedShape(CallbackInfo ci) {
        if (!((Object) this instanceof LivingEntity living)) return;
        boolean active = PoolTime.active(living);
        if (active != this.pooltime$lastActive) {
            this.pooltime$lastActive = active;
            living.m_6210_();
        }
    }

    @Inject(method = "positionRider(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/Entity$MoveFunction;)V",
            at = @At("HEAD"), cancellable = true)
    private void pooltime$seatOnBelly(Entity passenger, Entity.MoveFunction move, CallbackInfo ci) {
        Entity vehicle = (Entity) (Object) this;
        // Handled only when the vehicle is a living entity in pool time and m_20363_ holds for the
        // passenger; otherwise vanilla positioning runs. With vehicle m_20206_ 0.54 and passenger
        // m_20206_ 1.8, the passenger goes to the vehicle's y + 0.486 - 0.756, about 0.27 below
        // the vehicle's own y.
        if (vehicle instanceof LivingEntity entity && PoolTime.active(entity) && vehicle.m_20363_(passenger)) {
            move.m_20372_(passenger, vehicle.m_20185_(),
                    vehicle.m_20186_() + vehicle.m_20206_() * 0.9 - passenger.m_20206_() * 0.42,
                    vehicle.m_20189_());
            ci.cancel();
        }
    }
}
