// Stand-in for REI: EntryStack, only the members this mod uses.
package me.shedaniel.rei.api.common.entry;

public interface EntryStack<T> {
    T getValue();
}
