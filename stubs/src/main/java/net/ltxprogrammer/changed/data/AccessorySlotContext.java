// Stand-in for Changed: AccessorySlotContext, only the members this mod uses.
package net.ltxprogrammer.changed.data;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record AccessorySlotContext<T extends LivingEntity>(T wearer, AccessorySlotType slotType, ItemStack stack) {
}
