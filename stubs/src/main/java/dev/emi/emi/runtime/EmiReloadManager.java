// Stand-in for EMI: EmiReloadManager, only the members this mod uses.
package dev.emi.emi.runtime;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.registry.EmiRecipes;
import dev.emi.emi.registry.EmiStackList;

/**
 * EMI's reload on joining a world, plain: finds the @EmiEntrypoint classes (Forge's scan data),
 * constructs each and lets it register into the stack list (the registered items first), lists the
 * client level's recipes in the recipe manager, bakes the filtered list and counts as loaded.
 */
public class EmiReloadManager {
    private static boolean loaded;

    public static boolean isLoaded() {
        return loaded;
    }

    public static java.util.List<EmiPlugin> reload() throws ReflectiveOperationException {
        java.util.List<EmiPlugin> plugins = new java.util.ArrayList<>();
        for (Class<?> c : net.minecraftforge.fml.loading.FMLLoader.annotated(dev.emi.emi.api.EmiEntrypoint.class))
            plugins.add((EmiPlugin) c.getConstructor().newInstance());
        EmiStackList.stacks = new java.util.ArrayList<>();
        net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues()
                .forEach(item -> EmiStackList.stacks.add(EmiStack.of(new net.minecraft.world.item.ItemStack(item))));
        EmiRegistry registry = new EmiRegistry() {
            @Override
            public void addEmiStack(EmiStack stack) {
                EmiStackList.stacks.add(stack);
            }

            @Override
            public void removeEmiStacks(java.util.function.Predicate<EmiStack> predicate) {
                EmiStackList.stacks.removeIf(predicate);
            }
        };
        for (EmiPlugin plugin : plugins) plugin.register(registry);
        java.util.List<EmiRecipe> recipes = new java.util.ArrayList<>();
        for (net.minecraft.world.item.crafting.Recipe<?> recipe : net.minecraft.client.Minecraft.m_91087_().f_91073_.m_7465_().m_44051_())
            recipes.add(recipe::m_6423_);
        EmiRecipes.manager = new EmiRecipes.Manager(recipes);
        EmiStackList.bakeFiltered();
        loaded = true;
        return plugins;
    }

    /** The player left the world. */
    public static void clear() {
        loaded = false;
    }
}
