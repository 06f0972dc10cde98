// Stand-in for Changed: TransfurMode, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public enum TransfurMode {
    REPLICATION,
    NONE
}
