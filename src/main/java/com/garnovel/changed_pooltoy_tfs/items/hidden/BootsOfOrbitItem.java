/*
 * Boots made from the ORBIT armour material that never wear down: isDamageable is false, and the
 * default stack also carries an "Unbreakable" tag. The tooltip puts the item's own line before the
 * lines the base armour class adds.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BootsOfOrbitItem extends ArmorItem {

    public BootsOfOrbitItem(Item.Properties properties) {
        super(
            OrbitArmorMaterial.ORBIT,
            ArmorItem.Type.BOOTS,
            properties
        );
    }

    @Override
    public ItemStack m_7968_() {
        // Only stacks from m_7968_ get the tag; isDamageable holds for every stack.
        ItemStack stack = super.m_7968_();
        stack.m_41784_().m_128379_(
            "Unbreakable",
            true
        );
        return stack;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public void m_7373_(
        ItemStack stack,
        Level level,
        List<Component> tooltip,
        TooltipFlag tooltipFlag
    ) {
        tooltip.add(
            Component.m_237115_(
                "tooltip.changed_pooltoy_tfs.boots_of_orbit"
            )
        );
        // Runs after the custom line, so the base lines follow it.
        super.m_7373_(
            stack,
            level,
            tooltip,
            tooltipFlag
        );
    }
}
