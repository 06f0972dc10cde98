// Stand-in for REI: DisplayRegistry, only the members this mod uses.
package me.shedaniel.rei.api.client.registry.display;

import me.shedaniel.rei.api.client.registry.display.visibility.DisplayVisibilityPredicate;

public interface DisplayRegistry {
    void registerVisibilityPredicate(DisplayVisibilityPredicate predicate);
}
