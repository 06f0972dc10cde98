// Stand-in for Changed: DroppedSyringe, only the members this mod uses.
package net.ltxprogrammer.changed.block;

public class DroppedSyringe {
}
