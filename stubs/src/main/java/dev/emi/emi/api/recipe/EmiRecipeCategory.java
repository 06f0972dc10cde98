// Stand-in for EMI: EmiRecipeCategory, only the members this mod uses.
package dev.emi.emi.api.recipe;

import net.minecraft.resources.ResourceLocation;

/** A category of recipes, such as crafting. */
public class EmiRecipeCategory {
    private final ResourceLocation id;

    public EmiRecipeCategory(ResourceLocation id) {
        this.id = id;
    }
}
