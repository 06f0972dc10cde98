/*
 * Runs as an EMI plugin and also registers a client tick listener in its constructor. register()
 * removes permanently hidden stacks and adds every gated and blueprint stack. tick() rebuilds
 * EMI's filtered list and search whenever the unlock mask changes after EMI has loaded.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.registry.EmiStackList;
import dev.emi.emi.runtime.EmiReloadManager;
import dev.emi.emi.search.EmiSearch;

import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Keeps EMI's item list in step with the blueprint unlocks: permanently hidden items are removed, and the
 * filtered list and search are rebuilt whenever the unlock mask changes.
 */
@EmiEntrypoint
public class EMIRecipeHiding implements EmiPlugin {

    /**
     * MIN_VALUE stands for a mask that has never been seen, so the first qualifying tick always
     * triggers a rebuild.
     */
    private int previous = Integer.MIN_VALUE;

    public EMIRecipeHiding() {
        MinecraftForge.EVENT_BUS.addListener(this::tick);
    }

    private void tick(TickEvent.ClientTickEvent event) {
        // Only the end phase counts, so the mask is checked once per tick, and only after EMI
        // reports that it has loaded.
        if (event.phase != TickEvent.Phase.END || !EmiReloadManager.isLoaded()) return;
        int mask = BlueprintRecipeVisibility.unlockMask();
        if (mask == previous) return;
        previous = mask;
        EmiStackList.bakeFiltered();
        EmiSearch.update();
    }

    @Override
    public void register(EmiRegistry registry) {
        // Reset on every EMI registration, so the next tick rebuilds against the stacks just
        // registered.
        previous = Integer.MIN_VALUE;
        registry.removeEmiStacks(stack -> BlueprintRecipeVisibility.permanentlyHidden(stack.getItemStack()));
        // Gated and blueprint items are added explicitly, so they are in EMI's stack list whether
        // or not it already held them.
        for (ItemStack stack : Stream.concat(
                BlueprintRecipeVisibility.gatedItems().stream(),
                BlueprintRecipeVisibility.blueprintItems().stream()
        ).toList()) registry.addEmiStack(EmiStack.of(stack));
    }
}
