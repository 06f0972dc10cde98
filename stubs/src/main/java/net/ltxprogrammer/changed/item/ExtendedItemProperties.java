// Stand-in for Changed: ExtendedItemProperties, only the members this mod uses.
package net.ltxprogrammer.changed.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** An item worn in an armour slot: Changed asks whether it may be worn there and ticks it while worn. */
public interface ExtendedItemProperties {
    default boolean allowedToWear(ItemStack itemStack, LivingEntity wearer, EquipmentSlot slot) {
        return true;
    }

    default void wearTick(ItemStack itemStack, LivingEntity wearer) {
    }
}
