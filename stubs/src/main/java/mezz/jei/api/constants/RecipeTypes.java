// Stand-in for JEI: RecipeTypes, only the members this mod uses.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.crafting.Recipe;

public final class RecipeTypes {
    public static final RecipeType<Recipe<?>> CRAFTING = RecipeType.create("minecraft", "crafting");
    public static final RecipeType<Recipe<?>> SMELTING = RecipeType.create("minecraft", "smelting");

    private RecipeTypes() {
    }
}
