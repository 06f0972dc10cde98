/*
 * Overrides the origin catalog's allowed check for any variant that SynergySpeciesCompat maps to a
 * source variant. Such a form is allowed only when its own form id is not in the disabled origin
 * forms config and its source variant also passes allowed. Variants with no source fall through to
 * the catalog's own logic.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.SynergySpeciesCompat;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.parkabird.changedsynergy.ChangedSynergyConfig;
import net.parkabird.changedsynergy.origin.NativeOriginCatalog;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.origin.NativeOriginCatalog", remap = false)
public class SynergyPooltoyOriginsMixin {

    @Inject(method = "allowed", at = @At("HEAD"), cancellable = true, remap = false)
    private static void pooltoyOrigins(TransfurVariant<?> variant, CallbackInfoReturnable<Boolean> ci) {
        var source = SynergySpeciesCompat.sourceVariant(variant);
        if (source == null) return;

        // Calling allowed on the source passes through this hook again, so the source is resolved
        // the same way before the catalog decides.
        ci.setReturnValue(!ChangedSynergyConfig.COMMON.disabledOriginForms.get().contains(variant.getFormId().toString())
                && NativeOriginCatalog.allowed(source));
    }
}
