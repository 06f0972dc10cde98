/*
 * Cancels a player's attempt to start sneaking while PoolTime reports pool time active for them,
 * by injecting at the head of Entity.setShiftKeyDown.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Players cannot sneak while pool time is active. */
@Mixin(Entity.class)
public abstract class PoolTimeSneakMixin {
    @Inject(method = "setShiftKeyDown", at = @At("HEAD"), cancellable = true)
    private void pooltime$noSneaking(boolean pressed, CallbackInfo ci) {
        // Only presses are blocked. A release (pressed false) always passes through, and entities
        // that are not players are never affected.
        if (pressed && (Object) this instanceof Player player && PoolTime.active(player)) {
            player.m_20260_(false);
            ci.cancel();
        }
    }
}
