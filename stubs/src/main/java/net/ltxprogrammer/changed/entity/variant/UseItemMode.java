// Stand-in for Changed: UseItemMode, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

public enum UseItemMode {
    NORMAL
}
