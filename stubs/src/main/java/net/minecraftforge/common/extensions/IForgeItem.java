// Stand-in for Forge 47 (Minecraft 1.20.1): IForgeItem, only the members this mod uses.
package net.minecraftforge.common.extensions;

import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Forge's additions to Item; Item implements this, so its subclasses override them. */
public interface IForgeItem {
    default int getMaxDamage(ItemStack stack) {
        return 0;
    }

    default int getMaxStackSize(ItemStack stack) {
        return 64;
    }

    default boolean isDamageable(ItemStack stack) {
        return false;
    }

    default boolean isDamaged(ItemStack stack) {
        return getDamage(stack) > 0;
    }

    default int getDamage(ItemStack stack) {
        return 0;
    }

    default void setDamage(ItemStack stack, int damage) {
    }

    /** The slot the item is worn in, or null to let the game decide. */
    default EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }

    default boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return true;
    }

    /** The armor texture path, or null for the material's default. */
    default String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    /** Hands the item's client extensions (custom renderers, armor models) to the consumer. */
    default void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }
}
