// Stand-in for Changed: AccessorySlotType, only the members this mod uses.
package net.ltxprogrammer.changed.data;

public class AccessorySlotType {
}
