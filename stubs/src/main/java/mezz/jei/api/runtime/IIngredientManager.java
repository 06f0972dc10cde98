// Stand-in for JEI: IIngredientManager, only the members this mod uses.
package mezz.jei.api.runtime;

public class IIngredientManager {
}
