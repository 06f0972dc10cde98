// Stand-in for EMI: EmiRecipe, only the members this mod uses.
package dev.emi.emi.api.recipe;

import net.minecraft.resources.ResourceLocation;

public interface EmiRecipe {
    ResourceLocation getId();
}
