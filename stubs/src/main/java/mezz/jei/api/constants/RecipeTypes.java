// Stand-in for JEI: RecipeTypes, only the members this mod uses.
package mezz.jei.api.constants;

public class RecipeTypes {
}
