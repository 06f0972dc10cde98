/*
 * Plain material, registered as soul_of_a_star with its stack size and rarity set by
 * StarOfOrbitHelmet; the secret villager trades take it as currency. Its tooltip puts one
 * translated line before the lines the base item class adds.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SoulStarItem extends Item {

    public SoulStarItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.soul_of_a_star"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
