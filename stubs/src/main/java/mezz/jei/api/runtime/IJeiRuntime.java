// Stand-in for JEI: IJeiRuntime, only the members this mod uses.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IRecipeManager;

public interface IJeiRuntime {
    IRecipeManager getRecipeManager();

    IIngredientManager getIngredientManager();
}
