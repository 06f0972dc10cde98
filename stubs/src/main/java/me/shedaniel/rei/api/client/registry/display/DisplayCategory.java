// Stand-in for REI: DisplayCategory, only the members this mod uses.
package me.shedaniel.rei.api.client.registry.display;

import me.shedaniel.rei.api.common.display.Display;

/** A category of recipe displays. */
public interface DisplayCategory<T extends Display> {
}
