/*
 * Plain crafting material of the Orbit set, registered as broken_star with its stack size and
 * rarity set by StarOfOrbitHelmet. Its tooltip puts one translated line before the lines the base
 * item class adds.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BrokenStarItem extends Item {

    public BrokenStarItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.broken_star"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
