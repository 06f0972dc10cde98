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

        double scale = 1.0D + (inflation / 100.0D);

        double extraEyeHeight = player.m_20192_() * (scale - 1.0D);

        Projectile projectile = (Projectile) (Object) this;

        projectile.m_6034_(
                projectile.m_20185_(),
                projectile.m_20186_() + extraEyeHeight * 0.5D,
                projectile.m_20189_()
        );

        this.changed_pooltoy$launchOffsetApplied = true;
    }
}
