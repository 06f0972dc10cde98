// Stand-in for Changed: DroppedSyringeBlockEntity, only the members this mod uses.
package net.ltxprogrammer.changed.block.entity;

public class DroppedSyringeBlockEntity {
}
