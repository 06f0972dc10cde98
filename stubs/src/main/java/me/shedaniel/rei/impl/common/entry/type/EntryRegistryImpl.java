// Stand-in for REI: EntryRegistryImpl, only the members this mod uses.
package me.shedaniel.rei.impl.common.entry.type;

public class EntryRegistryImpl {
}
