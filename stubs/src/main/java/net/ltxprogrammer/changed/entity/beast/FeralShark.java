// Stand-in for Changed: FeralShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class FeralShark {
}
