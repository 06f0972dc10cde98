// Stand-in for REI: EntryRegistry, only the members this mod uses.
package me.shedaniel.rei.api.client.registry.entry;

import me.shedaniel.rei.api.common.entry.EntryStack;

public interface EntryRegistry {
    void addEntry(EntryStack<?> stack);

    void removeEntry(EntryStack<?> stack);

    boolean alreadyContain(EntryStack<?> stack);
}
