/*
 * At the end of every baseTick, this refreshes size and pushback for inflatable entities that no
 * player drives. It then makes an entity call whenever InflationSize.scale differs from the last
 * remembered scale. refreshDimensions stores that scale at its end, so the two injections together
 * react once to each change.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationPushback;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationSize;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the collision box consistent with the inflation scale.
 */
@Mixin(Entity.class)
public abstract class PooltoyEntityDimensionMixin {
    @Unique
    private float changed_pooltoy$lastScale = Float.NaN;

    @Inject(method = "baseTick", at = @At("TAIL"))
    private void changed_pooltoy$updateDimensions(CallbackInfo ci) {
        Entity entity = (Entity) (Object) this;
        if (!(entity instanceof InflatableEntity)) return;
        // Players, and Changed entities that have an underlying player, skip the refresh here; a
        // player is pushed back itself, and its form follows it.
        if (!(entity instanceof Player)
                && (!(entity instanceof ChangedEntity changed) || changed.getUnderlyingPlayer() == null)) {
            InflationSize.refreshIfNeeded(entity);
            InflationPushback.tick(entity);
        } else if (entity instanceof Player) InflationPushback.tick(entity);
        float scale = InflationSize.scale(entity);
        if (scale != changed_pooltoy$lastScale) entity.m_6210_();
    }

    @Inject(method = "refreshDimensions", at = @At("TAIL"))
    private void changed_pooltoy$rememberScale(CallbackInfo ci) {
        changed_pooltoy$lastScale = InflationSize.scale((Entity) (Object) this);
    }
}
