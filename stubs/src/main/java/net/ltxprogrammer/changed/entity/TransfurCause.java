// Stand-in for Changed: TransfurCause, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public enum TransfurCause {
    FACE_HAZARD
}
