/*
 * Filters the recipes passed to the server recipe book's addRecipes, keeping only those
 * BlueprintUnlocks.isUnlocked allows for that player.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.BlueprintUnlocks;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ServerRecipeBook.class)
public class BlueprintRecipeDiscoveryMixin {
	@ModifyVariable(method = "addRecipes", at = @At("HEAD"), argsOnly = true)
	private Collection<Recipe<?>> requireBlueprint(Collection<Recipe<?>> recipes, Collection<Recipe<?>> original,
			ServerPlayer player) {
		// The filtered list replaces the recipes argument before the method body runs. If every
		// recipe is locked, an empty list is added.
		return recipes.stream().filter(recipe -> BlueprintUnlocks.isUnlocked(player, recipe.m_6423_())).toList();
	}
}
