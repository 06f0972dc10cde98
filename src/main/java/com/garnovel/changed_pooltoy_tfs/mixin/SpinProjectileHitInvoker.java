/*
 * Exposes Projectile's onHit through an invoker, so other code can cast a projectile to this
 * interface and trigger its hit handling with any HitResult.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Projectile.class)
public interface SpinProjectileHitInvoker {
    @Invoker("onHit")
    void pooltoy$hitSelf(HitResult hitResult);
}
