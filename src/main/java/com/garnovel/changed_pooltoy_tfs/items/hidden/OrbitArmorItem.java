/*
 * Armor item whose stacks always report as neither damageable nor damaged, whatever durability the
 * material gives them.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Armor item that never takes damage.
 */
public class OrbitArmorItem extends ArmorItem {
    public OrbitArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    /**
     * Returns false even for a stack that carries a damage value, so every stack is treated as
     * undamaged.
     */
    @Override
    public boolean isDamaged(ItemStack stack) {
        return false;
    }
}
