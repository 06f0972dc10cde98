// Stand-in for Changed Addon: AbstractSyringeItem, only the members this mod uses.
package net.foxyas.changedaddon.item;

import net.minecraft.world.item.Item;

public class AbstractSyringeItem extends Item {
    public AbstractSyringeItem(Item.Properties properties) {
        super(properties);
    }
}
