// Stand-in for REI: EntryRegistryImpl, only the members this mod uses.
package me.shedaniel.rei.impl.common.entry.type;

import java.util.ArrayList;
import java.util.List;
import me.shedaniel.rei.api.client.registry.entry.EntryRegistry;
import me.shedaniel.rei.api.common.entry.EntryStack;

/**
 * Keeps entries in one plain list; duplicates stay, and getPreFilteredList hands back a copy of
 * it.
 */
public class EntryRegistryImpl implements EntryRegistry {
    private final List<EntryStack<?>> entries = new ArrayList<>();

    @Override
    public void addEntry(EntryStack<?> stack) {
        this.entries.add(stack);
    }

    @Override
    public void removeEntry(EntryStack<?> stack) {
        this.entries.remove(stack);
    }

    @Override
    public boolean alreadyContain(EntryStack<?> stack) {
        return this.entries.contains(stack);
    }

    /** The entries before search filtering. */
    public List<EntryStack<?>> getPreFilteredList() {
        return new ArrayList<>(this.entries);
    }
}
