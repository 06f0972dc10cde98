/*
 * Replaces CombatTracker's death message when the tracked entity is a ServerPlayer and
 * RevengeHunt.deathMessage gives a non-null message. Any other entity, or a null message, leaves
 * the normal message building untouched.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.RevengeHunt;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CombatTracker.class)
public abstract class RevengeDeathMessageMixin {
    /**
     * The tracker's entity field, shadowed under its name f_19277_ and read only for the
     * ServerPlayer check.
     */
    @Shadow @Final private LivingEntity f_19277_;

    @Inject(method = "getDeathMessage", at = @At("HEAD"), cancellable = true)
    private void revengeDeathMessage(CallbackInfoReturnable<Component> callback) {
        if (f_19277_ instanceof ServerPlayer player) {
            Component message = RevengeHunt.deathMessage(player);
            // A null message means no override, so getDeathMessage goes on to build its own
            // message.
            if (message != null) callback.setReturnValue(message);
        }
    }
}
