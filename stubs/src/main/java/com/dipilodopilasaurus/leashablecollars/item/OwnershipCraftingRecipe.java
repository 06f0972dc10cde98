// Stand-in for Leashable Collars: OwnershipCraftingRecipe, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.item;

public class OwnershipCraftingRecipe {
}
