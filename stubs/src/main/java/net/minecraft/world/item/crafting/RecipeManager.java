// Stand-in for Minecraft 1.20.1: RecipeManager, only the members this mod uses.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.world.item.ItemStack;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    /** Reads the data packs' shaped crafting and smelting recipes, as the server's reload does. */
    public RecipeManager() {
        DataPacks.list("recipes").forEach((id, json) -> {
            String type = json.get("type").getAsString();
            // Other recipe types are skipped; Minecraft loads every registered type.
            if (type.equals("minecraft:smelting")) {
                add(new SmeltingRecipe(id, ingredient(json.getAsJsonObject("ingredient")),
                        new ItemStack(DataPacks.item(json.get("result").getAsString()))));
            } else if (type.equals("minecraft:crafting_shaped")) {
                JsonObject key = json.getAsJsonObject("key");
                NonNullList<Ingredient> ingredients = new NonNullList<>();
                // Each key must name one item, with no tags or lists, and the pattern is not
                // trimmed of blank edge rows and columns as Minecraft's is.
                for (JsonElement row : json.getAsJsonArray("pattern"))
                    for (char symbol : row.getAsString().toCharArray())
                        ingredients.add(symbol == ' ' ? Ingredient.m_43929_() : ingredient(key.getAsJsonObject(String.valueOf(symbol))));
                JsonObject result = json.getAsJsonObject("result");
                add(new ShapedRecipe(id, ingredients, new ItemStack(DataPacks.item(result.get("item").getAsString()),
                        result.has("count") ? result.get("count").getAsInt() : 1)));
            }
        });
    }

    private static Ingredient ingredient(JsonObject json) {
        return Ingredient.m_43929_(DataPacks.item(json.get("item").getAsString()));
    }

    public void add(Recipe<?> recipe) {
        byName.put(recipe.m_6423_(), recipe);
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(byName.get(id));
    }

    public Collection<Recipe<?>> m_44051_() {
        return Collections.unmodifiableCollection(byName.values());
    }
}
