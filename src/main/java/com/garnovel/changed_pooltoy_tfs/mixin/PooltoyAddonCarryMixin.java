/*
 * Replaces the variant argument of CarryAbility's lambda$canUse$0 at its head with
 * PooltoySourceAbilities.original, so the carry check sees whatever that method maps the variant
 * to.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.PooltoySourceAbilities;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(targets = "net.foxyas.changedaddon.ability.CarryAbility", remap = false)
public abstract class PooltoyAddonCarryMixin {
    @ModifyVariable(
            method = "lambda$canUse$0",
            at = @At("HEAD"),
            argsOnly = true
    )
    private static TransfurVariant<?> pooltoy$sourceIdentity(TransfurVariant<?> variant) {
        // This applies to every call, so the lambda never sees the unmapped argument.
        return PooltoySourceAbilities.original(variant);
    }
}
