/*
 * Removes items that BlueprintRecipeVisibility.itemHidden hides from EMI's filtered stack list.
 * After bakeFiltered finishes, the shadowed static filteredStacks field is replaced with a copy
 * that lacks those stacks, so any later reader of the field sees only visible items.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.BlueprintRecipeVisibility;

import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "dev.emi.emi.registry.EmiStackList", remap = false)
public abstract class EmiBlueprintStackMixin {
    @Shadow
    public static List<EmiStack> filteredStacks;

    /**
     * Runs at RETURN so it filters the finished list, and each new bake is filtered again.
     */
    @Inject(method = "bakeFiltered", at = @At("RETURN"))
    private static void filterLockedItems(CallbackInfo callback) {
        filteredStacks = filteredStacks.stream()
                .filter(stack -> !BlueprintRecipeVisibility.itemHidden(stack.getItemStack()))
                .toList();
    }
}
