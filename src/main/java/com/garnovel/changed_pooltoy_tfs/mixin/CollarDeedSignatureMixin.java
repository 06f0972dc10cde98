/*
 * Hooks the leashablecollars PacketStampDeed handler to report fresh deed signatures to
 * CollarRevocations. Being @Pseudo with remap off, the mixin names its target by string and uses
 * that mod's own method names.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarRevocations;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Notifies CollarRevocations right after a deed has been signed.
 */
@Pseudo
@Mixin(targets = "com.dipilodopilasaurus.leashablecollars.network.PacketStampDeed", remap = false)
public abstract class CollarDeedSignatureMixin {
	/**
	 * Shift AFTER places the call after playercollars$signDeed returns, so CollarRevocations sees
	 * a deed that is already signed. The handler's ServerPlayer argument is what gets passed on.
	 */
	@Inject(method = "lambda$handle$0", at = @At(value = "INVOKE", shift = At.Shift.AFTER,
			target = "Lcom/dipilodopilasaurus/leashablecollars/DeedHolder;playercollars$signDeed(Lcom/dipilodopilasaurus/leashablecollars/SignedDeeds$Entry;)V"))
	private void freshSignature(ServerPlayer player, CallbackInfo callback) {
		CollarRevocations.signedFresh(player);
	}
}
