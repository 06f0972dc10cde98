/*
 * Intercepts each getSelfVariant result inside LeapAbility.makeEntityLeap and passes it through
 * PooltoySourceAbilities.original before the leap code uses it.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.PooltoySourceAbilities;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Makes LeapAbility see the source variant of a pooltoy form.
 */
@Pseudo
@Mixin(targets = "net.foxyas.changedaddon.ability.LeapAbility", remap = false)
public abstract class PooltoyAddonLeapMixin {
    @ModifyExpressionValue(
            method = "makeEntityLeap",
            at = @At(value = "INVOKE",
                    target = "Lnet/ltxprogrammer/changed/ability/IAbstractChangedEntity;getSelfVariant()Lnet/ltxprogrammer/changed/entity/variant/TransfurVariant;"))
    private static TransfurVariant<?> pooltoy$sourceIdentity(TransfurVariant<?> original) {
        // Every getSelfVariant call in the method is modified, so each use of the self variant
        // there sees the mapped value while the entity's stored variant stays unchanged.
        return PooltoySourceAbilities.original(original);
    }
}
