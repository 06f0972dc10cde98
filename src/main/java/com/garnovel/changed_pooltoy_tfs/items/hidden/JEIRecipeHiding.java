/*
 * JEI plugin that keeps blueprint-gated recipes and items shown or hidden according to
 * BlueprintRecipeVisibility. When the runtime becomes available, it adjusts the ingredient list,
 * clears all caches and runs a first pass. After that it re-checks at the end of every client
 * tick. The maps remember the last state sent to JEI, so JEI is only called when a state changes.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

@JeiPlugin
public class JEIRecipeHiding implements IModPlugin {
    private IJeiRuntime runtime;
    /**
     * Holds the blueprint recipes per type, collected once per runtime, including ones already
     * hidden, so later passes need no fresh lookup.
     */
    private final Map<RecipeType<?>, List<?>> tracked = new HashMap<>();
    private final Map<ResourceLocation, Boolean> visibility = new HashMap<>();
    private final Map<ResourceLocation, Boolean> itemVisibility = new HashMap<>();

    public JEIRecipeHiding() {
        // Registers the tick handler on the Forge bus for the lifetime of this object. It does
        // nothing until a runtime is present.
        MinecraftForge.EVENT_BUS.addListener(this::tick);
    }

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("changed_pooltoy_tfs", "jei_recipe_hiding");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        this.runtime = runtime;
        runtime.getIngredientManager().addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, BlueprintRecipeVisibility.blueprintItems());
        runtime.getIngredientManager().removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, BlueprintRecipeVisibility.permanentItems());
        // The caches are cleared so the first pass treats every entry as new.
        itemVisibility.clear();
        visibility.clear();
        tracked.clear();
        update(RecipeTypes.CRAFTING);
        update(RecipeTypes.SMELTING);
        updateItems();
    }

    @Override
    public void onRuntimeUnavailable() {
        runtime = null;
        visibility.clear();
        tracked.clear();
        itemVisibility.clear();
    }

    private void tick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so each tick updates once.
        if (event.phase != TickEvent.Phase.END || runtime == null) return;
        update(RecipeTypes.CRAFTING);
        update(RecipeTypes.SMELTING);
        updateItems();
    }

    private void updateItems() {
        IIngredientManager manager = runtime.getIngredientManager();
        for (ItemStack stack : BlueprintRecipeVisibility.gatedItems()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            boolean hidden = BlueprintRecipeVisibility.itemHidden(stack);
            Boolean previous = itemVisibility.put(id, hidden);
            // On the first sighting only a hidden entry needs an action; after that, any change
            // triggers the call. For example, hidden, then hidden, then shown gives remove,
            // nothing, add.
            if (previous == null ? hidden : previous != hidden) {
                if (hidden) manager.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(stack));
                else manager.addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(stack));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Recipe<?>> void update(RecipeType<T> type) {
        IRecipeManager manager = runtime.getRecipeManager();
        // The filter keeps only blueprint recipes, so visibility never touches other recipes.
        List<T> recipes = (List<T>) tracked.computeIfAbsent(type,
                ignored -> manager.createRecipeLookup(type).includeHidden().get()
                        .filter(recipe -> BlueprintRecipeVisibility.isBlueprintRecipe(recipe.m_6423_()))
                        .toList());
        for (T recipe : recipes) {
            boolean hidden = BlueprintRecipeVisibility.isLocked(recipe.m_6423_());
            Boolean previous = visibility.put(recipe.m_6423_(), hidden);
            if (previous == null ? hidden : previous != hidden) {
                if (hidden) manager.hideRecipes(type, List.of(recipe));
                else manager.unhideRecipes(type, List.of(recipe));
            }
        }
    }
}
