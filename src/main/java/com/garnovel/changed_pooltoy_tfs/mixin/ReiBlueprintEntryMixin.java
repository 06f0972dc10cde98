/*
 * Filters the REI entry registry's pre-filtered list as it is returned, dropping every entry
 * REIBlueprintRecipeHiding.hiddenEntry accepts. The mixin uses @Pseudo with a string target to
 * name the implementation class.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.REIBlueprintRecipeHiding;

import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "me.shedaniel.rei.impl.common.entry.type.EntryRegistryImpl", remap = false)
public abstract class ReiBlueprintEntryMixin {
    @Inject(method = "getPreFilteredList", at = @At("RETURN"), cancellable = true)
    private void hideBlueprintEntries(CallbackInfoReturnable<List<EntryStack<?>>> callback) {
        // Filtering keeps the order of the remaining entries. Stream.toList() builds a new
        // unmodifiable list in place of the one the registry returned.
        callback.setReturnValue(callback.getReturnValue().stream()
                .filter(entry -> !REIBlueprintRecipeHiding.hiddenEntry(entry)).toList());
    }
}
