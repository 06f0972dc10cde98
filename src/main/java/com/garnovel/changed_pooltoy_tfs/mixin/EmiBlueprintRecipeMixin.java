/*
 * Hides every recipe whose id BlueprintRecipeVisibility reports as locked from EMI's recipe
 * manager. Each list lookup is replaced on return by a filtered copy, and the single-recipe lookup
 * returns null for a locked id, so a locked recipe looks absent whichever query EMI uses.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.BlueprintRecipeVisibility;

import dev.emi.emi.api.recipe.EmiRecipe;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "dev.emi.emi.registry.EmiRecipes$Manager", remap = false)
public class EmiBlueprintRecipeMixin {
    /**
     * Both getRecipes overloads are named by full descriptor so each is matched, while the
     * by-input and by-output lookups are matched by name.
     */
    @Inject(method = {"getRecipes()Ljava/util/List;", "getRecipes(Ldev/emi/emi/api/recipe/EmiRecipeCategory;)Ljava/util/List;",
            "getRecipesByInput", "getRecipesByOutput"}, at = @At("RETURN"), cancellable = true)
    private void filterRecipes(CallbackInfoReturnable<List<EmiRecipe>> cir) {
        // toList gives an unmodifiable list, and an empty result simply stays empty.
        cir.setReturnValue(cir.getReturnValue().stream()
                .filter(recipe -> !BlueprintRecipeVisibility.isLocked(recipe.getId())).toList());
    }

    @Inject(method = "getRecipe", at = @At("RETURN"), cancellable = true)
    private void filterRecipe(CallbackInfoReturnable<EmiRecipe> cir) {
        EmiRecipe recipe = cir.getReturnValue();
        // Null is checked first because the lookup may find nothing.
        if (recipe != null && BlueprintRecipeVisibility.isLocked(recipe.getId())) cir.setReturnValue(null);
    }
}
