// Stand-in for Changed Addon: AbstractSyringeItem, only the members this mod uses.
package net.foxyas.changedaddon.item;

public class AbstractSyringeItem {
}
