// Stand-in for Changed: AccessorySlotContext, only the members this mod uses.
package net.ltxprogrammer.changed.data;

public class AccessorySlotContext<T> {
}
