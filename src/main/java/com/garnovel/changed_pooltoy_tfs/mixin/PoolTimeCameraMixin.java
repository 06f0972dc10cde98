/*
 * Clamps the local player's view after each call to turn and leaves every other entity alone.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.client.PoolTimeClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class PoolTimeCameraMixin {
    @Inject(method = "turn", at = @At("RETURN"))
    private void pooltime$limitCamera(double yawDelta, double pitchDelta, CallbackInfo ci) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // turn is injected on Entity, so this runs for every entity. The reference comparison
        // limits clamping to the local player, and a null local player never matches.
        if ((Object) this == player) PoolTimeClient.clampLook(player);
    }
}
