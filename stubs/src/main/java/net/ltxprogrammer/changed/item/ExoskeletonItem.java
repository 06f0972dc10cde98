// Stand-in for Changed: ExoskeletonItem, only the members this mod uses.
package net.ltxprogrammer.changed.item;

public class ExoskeletonItem {
}
