// Stand-in for Minecraft 1.20.1: SmeltingRecipe, a furnace recipe as the data packs give it.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        super(id, ingredient, result);
    }
}
