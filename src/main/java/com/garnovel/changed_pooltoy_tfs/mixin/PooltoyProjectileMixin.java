/*
 * After a projectile's owner is set, checks whether that owner is an inflated pooltoy player and,
 * if so, records that in a per-projectile flag. The projectile itself is not moved or changed
 * here.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public abstract class PooltoyProjectileMixin {

    @Unique
    private boolean changed_pooltoy$launchOffsetApplied = false;

    @Inject(
            method = "setOwner",
            at = @At("TAIL")
    )
    private void changed_pooltoy$fixProjectileSpawn(Entity owner, CallbackInfo ci) {
        if (this.changed_pooltoy$launchOffsetApplied) {
            return;
        }

        // A null owner or a non-player owner ends here, since instanceof is false for both.
        if (!(owner instanceof Player player)) {
            return;
        }

        if (!pooltoy_checker.isPooltoy(player)) {
            return;
        }

        if (!(player instanceof InflatableEntity inflatable)) {
            return;
        }

        int inflation = inflatable.changed_pooltoy$getInflation();

        if (inflation <= 0) {
            return;
        }

        // The projectile already leaves from m_20192_(), which PooltoySizeEvents scaled with
        // inflation (and leaves as it is when wet); adding eyeHeight * (scale - 1) raised it twice.

        this.changed_pooltoy$launchOffsetApplied = true;
    }
}
