/*
 * Adjusts two classification checks in the social memory. Non-player pooltoy bodies count as
 * social latex exactly when allowsSynergySystems permits it, and a body mapped to a source entity
 * is judged organic by that source. Either hook lets the original method run when its condition
 * does not match.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.SynergySpeciesCompat;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.parkabird.changedsynergy.ai.CreatureSocialProfile;
import net.parkabird.changedsynergy.ai.LatexSocialMemory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.ai.LatexSocialMemory", remap = false)
public class SynergyPooltoySocialMixin {

    @Inject(method = "isSocialLatex", at = @At("HEAD"), cancellable = true, remap = false)
    private static void rubberSocial(ChangedEntity body, CallbackInfoReturnable<Boolean> ci) {
        // Player-backed pooltoys skip this and get the original answer; for a non-player pooltoy
        // the result is false whenever the profile disallows synergy systems, and the original
        // check never runs.
        if (body.getUnderlyingPlayer() == null && pooltoy_checker.isPooltoy(body)) {
            ci.setReturnValue(CreatureSocialProfile.allowsSynergySystems(body));
        }
    }

    @Inject(method = "isOrganic", at = @At("HEAD"), cancellable = true, remap = false)
    private static void organicSpecies(ChangedEntity body, CallbackInfoReturnable<Boolean> ci) {
        // Unlike rubberSocial there is no player check here, so any body with a source is
        // redirected.
        ChangedEntity source = SynergySpeciesCompat.source(body);
        if (source != null) ci.setReturnValue(LatexSocialMemory.isOrganic(source));
    }
}
