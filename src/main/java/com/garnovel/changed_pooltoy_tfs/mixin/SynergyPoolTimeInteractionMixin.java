/*
 * Lets pool time handling claim player interactions before PlayerSocialService from changed
 * synergy does; the mixin applies only when that class is present. At the start of
 * handleInteraction, the event and target go to PoolTimeEvents.interact. A true result skips the
 * original and returns true. A false result lets the original run unchanged.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeEvents;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.ai.PlayerSocialService", remap = false)
public class SynergyPoolTimeInteractionMixin {
    @Inject(method = "handleInteraction(Lnet/minecraftforge/event/entity/player/PlayerInteractEvent;Lnet/minecraft/world/entity/Entity;)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private static void routePoolTime(PlayerInteractEvent event, Entity target, CallbackInfoReturnable<Boolean> ci) {
        if (PoolTimeEvents.interact(event, target)) ci.setReturnValue(true);
    }
}
