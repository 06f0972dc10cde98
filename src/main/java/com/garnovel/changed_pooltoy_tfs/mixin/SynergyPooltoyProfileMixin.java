/*
 * Makes a non-player creature that SynergySpeciesCompat maps to a source entity take the social
 * profile kind of that source instead of its own.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.SynergySpeciesCompat;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.parkabird.changedsynergy.ai.CreatureSocialProfile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.ai.CreatureSocialProfile", remap = false)
public class SynergyPooltoyProfileMixin {

    @Inject(method = "of", at = @At("HEAD"), cancellable = true, remap = false)
    private static void speciesProfile(ChangedEntity body, CallbackInfoReturnable<CreatureSocialProfile.Kind> ci) {
        // Bodies backed by a player always keep the original profile logic.
        if (body.getUnderlyingPlayer() != null) return;

        ChangedEntity source = SynergySpeciesCompat.source(body);
        if (source == null) return;

        // Calling of on the source re-enters this hook, so the source is classified by its own
        // mapping or, failing that, by the original code.
        ci.setReturnValue(CreatureSocialProfile.of(source));
    }
}
