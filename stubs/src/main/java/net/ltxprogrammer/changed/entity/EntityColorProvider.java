// Stand-in for Changed: EntityColorProvider, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

import net.ltxprogrammer.changed.util.Color3;

public interface EntityColorProvider {
    Color3 getBackColor();

    Color3 getFrontColor();
}
