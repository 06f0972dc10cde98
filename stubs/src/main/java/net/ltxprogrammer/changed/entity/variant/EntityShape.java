// Stand-in for Changed: EntityShape, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

public enum EntityShape {
    ANTHRO,
    FERAL,
    NAGA
}
