// Stand-in for Changed: VisionType, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

public enum VisionType {
    NORMAL
}
