// Stand-in for REI: its client runtime, plain. On a reload it finds the @REIPluginClient classes
// (Forge's scan data), constructs each, lets it register entries (the registered items first) and
// displays (one a crafting or smelting recipe of the client level, its result as output), and
// builds the overlay: the entries of the pre-filtered list and the displays no predicate hides.
// A queued overlay reload rebuilds it.
package me.shedaniel.rei.impl.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import dev.architectury.event.EventResult;
import me.shedaniel.rei.api.client.REIRuntime;
import me.shedaniel.rei.api.client.overlay.ScreenOverlay;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.display.visibility.DisplayVisibilityPredicate;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.forge.REIPluginClient;
import me.shedaniel.rei.impl.common.entry.type.EntryRegistryImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class REIRuntimeImpl implements REIRuntime, DisplayRegistry {
    private static REIRuntimeImpl instance;

    public final List<REIClientPlugin> plugins = new ArrayList<>();
    public final EntryRegistryImpl entries = new EntryRegistryImpl();
    private final List<Display> displays = new ArrayList<>();
    private final List<DisplayVisibilityPredicate> predicates = new ArrayList<>();
    /** What the overlay shows. */
    public List<EntryStack<?>> shownEntries = List.of();
    public List<Display> shownDisplays = List.of();
    private final ScreenOverlay overlay = new ScreenOverlay() {
        @Override
        public void queueReloadOverlay() {
            shownEntries = entries.getPreFilteredList();
            shownDisplays = displays.stream().filter(REIRuntimeImpl.this::visible).toList();
        }
    };

    /** The running runtime, or one without an overlay while REI has not started. */
    public static REIRuntime current() {
        return instance != null ? instance : Optional::empty;
    }

    /** REI's reload on joining a world. */
    public static REIRuntimeImpl start() throws ReflectiveOperationException {
        REIRuntimeImpl rei = new REIRuntimeImpl();
        for (Class<?> c : FMLLoader.annotated(REIPluginClient.class))
            rei.plugins.add((REIClientPlugin) c.getConstructor().newInstance());
        ForgeRegistries.ITEMS.getValues().forEach(item -> rei.entries.addEntry(EntryStacks.of(new ItemStack(item))));
        for (REIClientPlugin plugin : rei.plugins) plugin.registerEntries(rei.entries);
        for (Recipe<?> recipe : Minecraft.m_91087_().f_91073_.m_7465_().m_44051_()) rei.displays.add(display(recipe));
        for (REIClientPlugin plugin : rei.plugins) plugin.registerDisplays(rei);
        instance = rei;
        rei.overlay.queueReloadOverlay();
        return rei;
    }

    /** The player left the world. */
    public void stop() {
        instance = null;
    }

    private static Display display(Recipe<?> recipe) {
        return new Display() {
            @Override
            public List<EntryIngredient> getInputEntries() {
                return List.of();
            }

            @Override
            public List<EntryIngredient> getOutputEntries() {
                List<EntryStack<?>> output = List.of(EntryStacks.of(recipe.m_8043_(RegistryAccess.f_243945_)));
                class Slot extends java.util.AbstractList<EntryStack<?>> implements EntryIngredient {
                    public EntryStack<?> get(int i) {
                        return output.get(i);
                    }

                    public int size() {
                        return output.size();
                    }
                }
                return List.of(new Slot());
            }

            @Override
            public Optional<ResourceLocation> getDisplayLocation() {
                return Optional.ofNullable(recipe.m_6423_());
            }
        };
    }

    private boolean visible(Display display) {
        for (DisplayVisibilityPredicate predicate : predicates)
            if (predicate.handleDisplay(null, display) == EventResult.interruptFalse()) return false;
        return true;
    }

    @Override
    public Optional<ScreenOverlay> getOverlay() {
        return Optional.of(overlay);
    }

    @Override
    public void registerVisibilityPredicate(DisplayVisibilityPredicate predicate) {
        predicates.add(predicate);
    }
}
