// Stand-in for Minecraft 1.20.1: ClientRecipeBook, only the members this mod uses.
package net.minecraft.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public class ClientRecipeBook {
    private final Set<ResourceLocation> known = new HashSet<>();

    public boolean m_12711_(ResourceLocation recipe) {
        return known.contains(recipe);
    }

    /** Adds a recipe, as the server's recipe packet does when the player learns it. */
    public void add(Recipe<?> recipe) {
        known.add(recipe.m_6423_());
    }
}
