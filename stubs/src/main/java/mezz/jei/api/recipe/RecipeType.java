// Stand-in for JEI: RecipeType, only the members this mod uses.
package mezz.jei.api.recipe;

public class RecipeType<T> {
}
