/*
 * Applies one handler to six addon ability classes. In any of their methods, each value returned
 * by ChangedEntity.getSelfVariant is passed through PooltoySourceAbilities.entityOriginal before
 * use. @Pseudo lets the mixin load even when a listed class is absent.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.PooltoySourceAbilities;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Makes the addon's wave and thunder abilities see the source variant of a
 * pooltoy form.
 */
@Pseudo
@Mixin(targets = {
        "net.foxyas.changedaddon.ability.ShockWaveAbility",
        "net.foxyas.changedaddon.ability.WitherWaveAbility",
        "net.foxyas.changedaddon.ability.ThunderBoltAbility",
        "net.foxyas.changedaddon.ability.ThunderBoltAbilityInstance",
        "net.foxyas.changedaddon.ability.ThunderPathAbility",
        "net.foxyas.changedaddon.ability.ThunderPathAbility$Instance"
}, remap = false)
public abstract class PooltoyAddonWaveMixin {
    // The wildcard method selector matches every method in each target, so any getSelfVariant call
    // on ChangedEntity in those classes is remapped. The leap mixin targets the
    // IAbstractChangedEntity call instead.
    @ModifyExpressionValue(
            method = "*",
            at = @At(value = "INVOKE",
                    target = "Lnet/ltxprogrammer/changed/entity/ChangedEntity;getSelfVariant()Lnet/ltxprogrammer/changed/entity/variant/TransfurVariant;"))
    private TransfurVariant<?> pooltoy$sourceIdentity(TransfurVariant<?> original) {
        return PooltoySourceAbilities.entityOriginal(original);
    }
}
