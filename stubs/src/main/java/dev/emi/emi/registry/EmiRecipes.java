// Stand-in for EMI: EmiRecipes, only the members this mod uses.
package dev.emi.emi.registry;

import java.util.ArrayList;
import java.util.List;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;
import net.minecraft.resources.ResourceLocation;

public class EmiRecipes {
    /** The manager of the last reload. */
    public static Manager manager = new Manager(List.of());

    /** Holds the recipes EMI shows and answers lookups on them. */
    public static class Manager {
        private final List<EmiRecipe> recipes;

        public Manager(List<EmiRecipe> recipes) {
            this.recipes = new ArrayList<>(recipes);
        }

        public List<EmiRecipe> getRecipes() {
            return new ArrayList<>(this.recipes);
        }

        /**
         * Ignores the category and returns all recipes; EMI filters by it.
         */
        public List<EmiRecipe> getRecipes(EmiRecipeCategory category) {
            return new ArrayList<>(this.recipes);
        }

        /**
         * Always empty, unlike EMI's lookup by stack.
         */
        public List<EmiRecipe> getRecipesByInput(EmiStack stack) {
            return new ArrayList<>();
        }

        public List<EmiRecipe> getRecipesByOutput(EmiStack stack) {
            return new ArrayList<>();
        }

        public EmiRecipe getRecipe(ResourceLocation id) {
            for (EmiRecipe recipe : this.recipes) {
                if (id != null && id.equals(recipe.getId())) {
                    return recipe;
                }
            }
            return null;
        }
    }
}
