/*
 * Narrows Create's CAN_BE_AUTOMATED predicate right after its class finishes static
 * initialisation. @Mutable lets the final field be reassigned, and @Pseudo names the target by
 * string.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.BlueprintAutomation;

import java.util.function.Predicate;

import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps Create's automation predicate so that recipes rejected by
 * BlueprintAutomation cannot be automated.
 */
@Pseudo
@Mixin(targets = "com.simibubi.create.AllRecipeTypes", remap = false)
public class CreateSecretRecipesMixin {
	@Shadow
	@Final
	@Mutable
	public static Predicate<? super Recipe<?>> CAN_BE_AUTOMATED;

	@Inject(method = "<clinit>", at = @At("TAIL"))
	private static void manualSecrets(CallbackInfo ci) {
		// The original predicate is captured before reassignment and tested first, so a recipe is
		// automatable only when both it and BlueprintAutomation.mayAutomate agree. Reading
		// CAN_BE_AUTOMATED inside the lambda would instead call the new predicate itself.
		Predicate<? super Recipe<?>> original = CAN_BE_AUTOMATED;
		CAN_BE_AUTOMATED = recipe -> original.test(recipe) && BlueprintAutomation.mayAutomate(recipe);
	}
}
