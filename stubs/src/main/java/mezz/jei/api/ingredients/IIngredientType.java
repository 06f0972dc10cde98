// Stand-in for JEI: IIngredientType, only the members this mod uses.
package mezz.jei.api.ingredients;

/** A kind of ingredient, such as item stacks. */
public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
