// Stand-in for Changed: SpringType, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public enum SpringType {
    MODERATE_STRONG;

    public enum Direction {
        VERTICAL
    }
}
