// Stand-in for Changed: TransfurVariantInstance, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

public class TransfurVariantInstance<T> {
}
