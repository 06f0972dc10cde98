// Stand-in for REI: EntryRegistry, only the members this mod uses.
package me.shedaniel.rei.api.client.registry.entry;

public class EntryRegistry {
}
