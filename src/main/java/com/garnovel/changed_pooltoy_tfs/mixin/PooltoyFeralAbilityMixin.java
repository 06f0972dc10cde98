/*
 * Hooks the addon's TurnFeralSnepAbilityInstance in two places. determineNextVariant is
 * short-circuited when the current variant belongs to an ExpandedPooltoys entry. Snep forms go
 * back to the pooltoy form of OldVariant or to an organic snow leopard of random gender, and any
 * other pooltoy goes to the feral Snep form. A second hook copies gender onto the new feral
 * entity.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.items.Valve;

import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.GenderedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps Turn Feral within the pooltoy forms: pooltoy variants turn into the
 * feral pooltoy Snep, and the pooltoy Snep forms turn back into a pooltoy form.
 */
@Pseudo
@Mixin(targets = "net.foxyas.changedaddon.ability.TurnFeralSnepAbilityInstance", remap = false)
public abstract class PooltoyFeralAbilityMixin {
    /**
     * Read to return to the previous variant. A null value, or one equal to the current variant,
     * is ignored.
     */
    @Shadow public TransfurVariant<?> OldVariant;

    @Inject(method = "lambda$startUsing$0", at = @At("TAIL"))
    private static void pooltoy$copyGender(ChangedEntity previous, TransfurVariantInstance<?> next, CallbackInfo ci) {
        // Runs after the lambda. Only a feral LatexSnepEntity made from a GenderedEntity gets the
        // gender; other pairs are left alone.
        if (next.getChangedEntity() instanceof LatexSnepEntity feral && previous instanceof GenderedEntity source)
            feral.gender = source.getGender();
    }

    @Inject(method = "determineNextVariant", at = @At("HEAD"), cancellable = true)
    private void pooltoy$keepFeralRubber(TransfurVariant<?> current, CallbackInfoReturnable<TransfurVariant<?>> cir) {
        ExpandedPooltoys.Entry<?> entry = ExpandedPooltoys.ENTRIES.stream()
                .filter(e -> e.variant().get() == current).findFirst().orElse(null);
        // Non-pooltoy variants return early, leaving the addon's own choice of next variant.
        if (entry == null) return;

        String next;
        if (entry.name().equals("pooltoy_snep_feral_form") || entry.name().equals("pooltoy_snep")) {
            // Return to the pooltoy form of the previous variant when there is
            // one; otherwise pick an organic snow leopard of random gender.
            if (OldVariant != null && OldVariant != current) {
                TransfurVariant<?> previous = Valve.getPooltoyVariant(OldVariant);
                if (previous != null) {
                    cir.setReturnValue(previous);
                    return;
                }
            }
            // This is reached when OldVariant is absent, equals the current variant, or has no
            // pooltoy variant from Valve.getPooltoyVariant.
            next = "pooltoy_organic_snow_leopard_" + (RandomSource.m_216327_().m_188499_() ? "male" : "female");
        } else next = "pooltoy_snep_feral_form";
        // If no entry has that name, no return value is set and the addon's own logic runs.
        ExpandedPooltoys.ENTRIES.stream().filter(e -> e.name().equals(next)).findFirst()
                .ifPresent(e -> cir.setReturnValue(e.variant().get()));
    }
}
