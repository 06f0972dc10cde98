/*
 * Cancels the addon's LatexTranslatorChatEvent.onServerChat handler at its head for any sender
 * that pooltoy_checker.isPooltoy accepts.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraftforge.event.ServerChatEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.foxyas.changedaddon.event.LatexTranslatorChatEvent", remap = false)
public abstract class PooltoyAddonChatMixin {
    @Inject(method = "onServerChat", at = @At("HEAD"), cancellable = true)
    private static void pooltoy$ownLanguageRule(ServerChatEvent event, CallbackInfo ci) {
        // Cancelling only skips that handler. The ServerChatEvent itself is not cancelled here, so
        // the message still goes on to other listeners.
        if (pooltoy_checker.isPooltoy(event.getPlayer())) ci.cancel();
    }
}
