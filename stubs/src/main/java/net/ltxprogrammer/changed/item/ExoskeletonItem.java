// Stand-in for Changed: ExoskeletonItem, only the members this mod uses.
package net.ltxprogrammer.changed.item;

import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ExoskeletonItem extends Item {
    public ExoskeletonItem(Item.Properties properties) {
        super(properties);
    }

    public boolean allowedInSlot(ItemStack stack, LivingEntity wearer, AccessorySlotType slot) {
        return true;
    }
}
