// Stand-in for JEI: its start on the client, plain. When the player joins a world, JEI finds the
// @JeiPlugin classes (Forge's scan data), constructs each and hands it the runtime; on leaving, it
// tells them the runtime is gone. The runtime lists the client level's crafting and smelting
// recipes and the registered items, and hides or shows them as asked.
package mezz.jei.library.startup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IRecipeLookup;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class JeiStarter implements IJeiRuntime, IRecipeManager, IIngredientManager {
    public final List<IModPlugin> plugins = new ArrayList<>();
    private final Map<ResourceLocation, List<Object>> recipes = new HashMap<>();
    private final Set<Object> hidden = new HashSet<>();
    /** The ingredient list the player sees. */
    public final List<ItemStack> ingredients = new ArrayList<>();

    /** The player joined a world: constructs the plugins and hands them the runtime. */
    public static JeiStarter start() throws ReflectiveOperationException {
        JeiStarter jei = new JeiStarter();
        List<Object> crafting = new ArrayList<>(), smelting = new ArrayList<>();
        for (Recipe<?> recipe : Minecraft.m_91087_().f_91073_.m_7465_().m_44051_()) {
            if (recipe instanceof ShapedRecipe) crafting.add(recipe);
            if (recipe instanceof SmeltingRecipe) smelting.add(recipe);
        }
        jei.recipes.put(RecipeTypes.CRAFTING.getUid(), crafting);
        jei.recipes.put(RecipeTypes.SMELTING.getUid(), smelting);
        ForgeRegistries.ITEMS.getValues().forEach(item -> jei.ingredients.add(new ItemStack(item)));
        for (Class<?> c : FMLLoader.annotated(JeiPlugin.class))
            jei.plugins.add((IModPlugin) c.getConstructor().newInstance());
        for (IModPlugin plugin : jei.plugins) plugin.onRuntimeAvailable(jei);
        return jei;
    }

    /** The player left the world. */
    public void stop() {
        for (IModPlugin plugin : plugins) plugin.onRuntimeUnavailable();
    }

    @Override
    public IRecipeManager getRecipeManager() {
        return this;
    }

    @Override
    public IIngredientManager getIngredientManager() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> IRecipeLookup<R> createRecipeLookup(RecipeType<R> type) {
        List<R> all = (List<R>) recipes.getOrDefault(type.getUid(), List.of());
        return new IRecipeLookup<>() {
            private boolean includeHidden;

            @Override
            public IRecipeLookup<R> includeHidden() {
                includeHidden = true;
                return this;
            }

            @Override
            public Stream<R> get() {
                return all.stream().filter(r -> includeHidden || !hidden.contains(r));
            }
        };
    }

    @Override
    public <T> void hideRecipes(RecipeType<T> type, Collection<T> list) {
        hidden.addAll(list);
    }

    @Override
    public <T> void unhideRecipes(RecipeType<T> type, Collection<T> list) {
        hidden.removeAll(list);
    }

    @Override
    public <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> list) {
        for (V v : list)
            if (v instanceof ItemStack stack && ingredients.stream().noneMatch(s -> s.m_150930_(stack.m_41720_())))
                ingredients.add(stack);
    }

    @Override
    public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> list) {
        for (V v : list)
            if (v instanceof ItemStack stack) ingredients.removeIf(s -> s.m_150930_(stack.m_41720_()));
    }
}
