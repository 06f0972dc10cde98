// Stand-in for Minecraft 1.20.1: ServerRecipeBook, only the members this mod uses.
package net.minecraft.stats;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;

public class ServerRecipeBook {
    private final Set<Recipe<?>> known = new LinkedHashSet<>();

    public ServerRecipeBook() {
    }

    /** Adds the recipes to the book; a mixin of the mod filters the argument first. */
    public int addRecipes(Collection<Recipe<?>> recipes, ServerPlayer player) {
        int added = 0;
        for (Recipe<?> recipe : recipes) if (known.add(recipe)) added++;
        return added;
    }

    public int removeRecipes(Collection<Recipe<?>> recipes) {
        int removed = 0;
        for (Recipe<?> recipe : recipes) if (known.remove(recipe)) removed++;
        return removed;
    }

    public boolean contains(ResourceLocation id) {
        for (Recipe<?> recipe : known) if (id.equals(recipe.m_6423_())) return true;
        return false;
    }
}
