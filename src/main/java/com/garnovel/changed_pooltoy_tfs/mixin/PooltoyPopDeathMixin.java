/*
 * Intercepts the head of Forge's onLivingDeath. When PooltoyPopDeath.isPop recognises the damage
 * source, PooltoyPopDeath.finish handles the death, and the rest of the hook is skipped with false
 * as its result.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.PooltoyPopDeath;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ForgeHooks.class, remap = false)
public abstract class PooltoyPopDeathMixin {
    @Inject(method = "onLivingDeath", at = @At("HEAD"), cancellable = true)
    private static void pooltoy$finalDeath(LivingEntity entity, DamageSource source,
            CallbackInfoReturnable<Boolean> cir) {
        // Any other damage source falls through, and the hook runs exactly as it would without
        // this mixin.
        if (!PooltoyPopDeath.isPop(source)) return;
        PooltoyPopDeath.finish(entity, source);
        // Setting a return value cancels the hook, so nothing after its head runs for a pop.
        cir.setReturnValue(false);
    }
}
