// Stand-in for Changed Addon: SyringeItem, only the members this mod uses.
package net.foxyas.changedaddon.item;

public class SyringeItem {
}
