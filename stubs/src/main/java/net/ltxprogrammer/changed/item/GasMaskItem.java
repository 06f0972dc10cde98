// Stand-in for Changed: GasMaskItem, only the members this mod uses.
package net.ltxprogrammer.changed.item;

public class GasMaskItem {
}
