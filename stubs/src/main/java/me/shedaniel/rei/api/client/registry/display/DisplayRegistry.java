// Stand-in for REI: DisplayRegistry, only the members this mod uses.
package me.shedaniel.rei.api.client.registry.display;

public class DisplayRegistry {
}
