// Stand-in for REI: EntryIngredient, only the members this mod uses.
package me.shedaniel.rei.api.common.entry;

import java.util.List;

/** The stacks that may fill one slot. */
public interface EntryIngredient extends List<EntryStack<?>> {
}
