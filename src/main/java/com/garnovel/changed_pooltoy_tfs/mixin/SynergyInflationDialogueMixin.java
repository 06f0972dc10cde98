/*
 * Changes the NPC dialogue of the changed synergy mod for pooltoy speakers, and applies only when
 * NpcDialogue exists. For a speaker that pooltoy_checker accepts, understanding is decided by
 * SynergyInflationDialogue.understandsPooltoy, both in canUnderstand and in trigger's understands
 * local. When the listener does not understand, the farewell and vocalization keys become one of
 * six pooltoy_squeak keys. hasText is also made to accept any key that customLine approves.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.garnovel.changed_pooltoy_tfs.inflation.SynergyInflationDialogue;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.server.level.ServerPlayer;
import net.parkabird.changedsynergy.dialogue.NpcDialogue;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.dialogue.NpcDialogue", remap = false)
public class SynergyInflationDialogueMixin {
    @Inject(method = "canUnderstand", at = @At("RETURN"), cancellable = true, remap = false)
    private static void pooltoyLanguage(ChangedEntity speaker, ServerPlayer listener, CallbackInfoReturnable<Boolean> ci) {
        // Because this runs at RETURN, the original check still executes, but its answer is
        // discarded for pooltoy speakers.
        if (pooltoy_checker.isPooltoy(speaker)) ci.setReturnValue(SynergyInflationDialogue.understandsPooltoy(speaker, listener));
    }

    @ModifyVariable(method = "trigger(Lnet/ltxprogrammer/changed/entity/ChangedEntity;Lnet/minecraft/server/level/ServerPlayer;Lnet/parkabird/changedsynergy/dialogue/NpcDialogue$Cue;Z[Ljava/lang/Object;)Z", at = @At("STORE"), name = "understands", remap = false)
    private static boolean strictPooltoySpeech(boolean understands, @Local(argsOnly = true) ChangedEntity speaker, @Local(name = "listener") ServerPlayer listener) {
        return pooltoy_checker.isPooltoy(speaker) ? SynergyInflationDialogue.understandsPooltoy(speaker, listener) : understands;
    }

    @ModifyVariable(method = "triggerBondFarewell", at = @At("STORE"), name = "lineKey", remap = false)
    private static String farewellLanguage(String key, @Local(argsOnly = true) ChangedEntity speaker, @Local(argsOnly = true) ServerPlayer listener) {
        // The suffix comes from speaker.m_217043_().m_188503_(6), not from a passed index, so the
        // farewell key does not depend on the cue.
        return pooltoy_checker.isPooltoy(speaker) && !SynergyInflationDialogue.understandsPooltoy(speaker, listener) ? "dialogue.changed_synergy.context.pooltoy_squeak_" + speaker.m_217043_().m_188503_(6) : key;
    }

    @Inject(method = "vocalizationKey", at = @At("HEAD"), cancellable = true, remap = false)
    private static void squeakySpeech(ChangedEntity speaker, ServerPlayer listener, NpcDialogue.Cue cue, int index, CallbackInfoReturnable<String> ci) {
        if (pooltoy_checker.isPooltoy(speaker) && !SynergyInflationDialogue.understandsPooltoy(speaker, listener))
            ci.setReturnValue("dialogue.changed_synergy.context.pooltoy_squeak_" + Math.floorMod(index, 6));
    }

    @Inject(method = "hasText", at = @At("HEAD"), cancellable = true, remap = false)
    private static void customInflationLines(String key, CallbackInfoReturnable<Boolean> ci) {
        // This hook can only force true. Keys that customLine rejects still go through the
        // original check.
        if (SynergyInflationDialogue.customLine(key)) ci.setReturnValue(true);
    }
}
