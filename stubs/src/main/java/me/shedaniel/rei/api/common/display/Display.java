// Stand-in for REI: Display, only the members this mod uses.
package me.shedaniel.rei.api.common.display;

import java.util.List;
import java.util.Optional;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.resources.ResourceLocation;

public interface Display {
    List<EntryIngredient> getInputEntries();

    List<EntryIngredient> getOutputEntries();

    default Optional<ResourceLocation> getDisplayLocation() {
        return Optional.empty();
    }
}
