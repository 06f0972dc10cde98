// Stand-in for EMI: EmiRecipe, only the members this mod uses.
package dev.emi.emi.api.recipe;

public class EmiRecipe {
}
