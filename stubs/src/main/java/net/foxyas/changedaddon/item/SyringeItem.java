// Stand-in for Changed Addon: SyringeItem, only the members this mod uses.
package net.foxyas.changedaddon.item;

import net.minecraft.world.item.Item;

public class SyringeItem extends AbstractSyringeItem {
    public SyringeItem(Item.Properties properties) {
        super(properties);
    }
}
