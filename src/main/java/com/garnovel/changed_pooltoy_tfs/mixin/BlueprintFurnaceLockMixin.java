/*
 * Stops any furnace from burning a recipe that BlueprintUnlocks marks as a blueprint recipe. The
 * exception is a furnace whose persistent data holds the changed_pooltoy_tfs_melted_disc_enabled
 * flag.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.BlueprintUnlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractFurnaceBlockEntity.class)
public class BlueprintFurnaceLockMixin {
	@Inject(method = "canBurn", at = @At("HEAD"), cancellable = true)
	private void requireBlueprint(RegistryAccess registryAccess, Recipe<?> recipe, NonNullList<ItemStack> items,
			int stackSize, CallbackInfoReturnable<Boolean> cir) {
		// Setting false at HEAD replaces the canBurn result. For a null recipe, a non-blueprint
		// recipe, or a flagged furnace, the original check runs unchanged.
		if (recipe != null && BlueprintUnlocks.isBlueprintRecipe(recipe.m_6423_())
				&& !((AbstractFurnaceBlockEntity)(Object)this).getPersistentData().m_128471_("changed_pooltoy_tfs_melted_disc_enabled")) {
			cir.setReturnValue(false);
		}
	}
}
