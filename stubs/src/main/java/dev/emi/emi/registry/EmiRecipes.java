// Stand-in for EMI: EmiRecipes, only the members this mod uses.
package dev.emi.emi.registry;

public class EmiRecipes {
}
