/*
 * Makes HunterFaction treat mapped species as their source species in three static lookups. Each
 * hook runs at the start of of, isAquatic or isOrganicType and asks SynergySpeciesCompat for a
 * source. If one is found, the hook returns the same HunterFaction method's result for that
 * source. If the answer is null, the original body runs on the given argument.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.SynergySpeciesCompat;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.parkabird.changedsynergy.ai.HunterFaction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.ai.HunterFaction", remap = false)
public class SynergyPooltoyFactionMixin {
    @Inject(method = "of(Lnet/minecraft/world/entity/EntityType;)Lnet/parkabird/changedsynergy/ai/HunterFaction;", at = @At("HEAD"), cancellable = true, remap = false)
    private static void speciesFaction(EntityType<?> type, CallbackInfoReturnable<HunterFaction> ci) {
        EntityType<?> source = SynergySpeciesCompat.sourceType(type);
        // The nested HunterFaction.of call enters this hook again with source, so chained mappings
        // are followed until sourceType returns null.
        if (source != null) ci.setReturnValue(HunterFaction.of(source));
    }

    @Inject(method = "isAquatic", at = @At("HEAD"), cancellable = true, remap = false)
    private static void aquaticSpecies(ChangedEntity body, CallbackInfoReturnable<Boolean> ci) {
        ChangedEntity source = SynergySpeciesCompat.source(body);
        // Like of, the nested isAquatic call is hooked too, so the body is resolved through
        // SynergySpeciesCompat.source before the original check runs.
        if (source != null) ci.setReturnValue(HunterFaction.isAquatic(source));
    }

    @Inject(method = "isOrganicType", at = @At("HEAD"), cancellable = true, remap = false)
    private static void organicType(EntityType<?> type, CallbackInfoReturnable<Boolean> ci) {
        EntityType<?> source = SynergySpeciesCompat.sourceType(type);
        if (source != null) ci.setReturnValue(HunterFaction.isOrganicType(source));
    }
}
