/*
 * Adjusts the leashablecollars ownership crafting recipe in two places. A grid holding a revoked
 * deed is refused a match, and every assembled result is passed through CollarRevocations.crafted
 * along with the grid.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarRevocations;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.dipilodopilasaurus.leashablecollars.item.OwnershipCraftingRecipe", remap = false)
public abstract class CollarOwnershipRecipeMixin {
	@Inject(method = "matches", at = @At("HEAD"), cancellable = true)
	private void rejectOldDeeds(CraftingContainer grid, Level level, CallbackInfoReturnable<Boolean> callback) {
		// The revocation check runs only when level.f_46443_ is false, and the lookup uses
		// level.m_7654_(). In every other case, the recipe's own matches result stands.
		if (!level.f_46443_ && CollarRevocations.hasRevokedInput(grid, level.m_7654_())) {
			callback.setReturnValue(false);
		}
	}

	@Inject(method = "assemble", at = @At("RETURN"), cancellable = true)
	private void inheritSignature(CraftingContainer grid, RegistryAccess registries, CallbackInfoReturnable<ItemStack> callback) {
		// Runs at RETURN, so the original result is built first and then replaced by whatever
		// crafted returns for this grid.
		callback.setReturnValue(CollarRevocations.crafted(grid, callback.getReturnValue()));
	}
}
