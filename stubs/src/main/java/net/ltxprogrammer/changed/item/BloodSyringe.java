// Stand-in for Changed: BloodSyringe, only the members this mod uses.
package net.ltxprogrammer.changed.item;

import net.minecraft.world.item.Item;

public class BloodSyringe extends Item {
    public BloodSyringe(Item.Properties properties) {
        super(properties);
    }
}
