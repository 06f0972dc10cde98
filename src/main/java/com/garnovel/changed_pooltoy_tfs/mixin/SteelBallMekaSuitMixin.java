/*
 * Cancels MekaSuit armour absorption for two kinds of damage by setting the incoming amount to
 * zero before any getDamageAbsorbed variant uses it. Because of @Pseudo, the mixin applies only
 * when ItemMekaSuitArmor is present. require = 2 makes at least two matching methods mandatory
 * targets.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBitesTheDust;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallDamageSource;

import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(targets = "mekanism.common.item.gear.ItemMekaSuitArmor", remap = false)
public abstract class SteelBallMekaSuitMixin {
    @ModifyVariable(method = "getDamageAbsorbed*", at = @At("HEAD"), argsOnly = true, ordinal = 0, require = 2)
    private static float masteredSpin(float amount, @Local(argsOnly = true) DamageSource source) {
        // && binds tighter than ||, so mastered() matters only for SteelBallDamageSource. Damage
        // that QueenBitesTheDust.isDamage accepts is always zeroed.
        return QueenBitesTheDust.isDamage(source) || source instanceof SteelBallDamageSource ball && ball.mastered() ? 0.0F : amount;
    }
}
