/*
 * Defines leggings of the ORBIT material that never take damage and show an extra tooltip line.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class LeggingsOfOrbitItem extends ArmorItem {

    public LeggingsOfOrbitItem(Item.Properties properties) {
        super(OrbitArmorMaterial.ORBIT, Type.LEGGINGS, properties);
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        // The default stack also carries the Unbreakable tag, in addition to isDamageable
        // returning false.
        stack.m_41784_().m_128379_("Unbreakable", true);
        return stack;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The custom line is added before the superclass's lines, so it appears first in the
        // tooltip.
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.leggings_of_orbit"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
