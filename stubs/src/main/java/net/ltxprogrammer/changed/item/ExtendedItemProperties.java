// Stand-in for Changed: ExtendedItemProperties, only the members this mod uses.
package net.ltxprogrammer.changed.item;

public interface ExtendedItemProperties {
}
