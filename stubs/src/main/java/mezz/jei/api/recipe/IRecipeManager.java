// Stand-in for JEI: IRecipeManager, only the members this mod uses.
package mezz.jei.api.recipe;

public class IRecipeManager {
}
