/*
 * Item with Rarity.EPIC whose tooltip always adds one translated line in light purple, whatever
 * the stack, level or tooltip flag.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class QueenEssence extends Item {
    public QueenEssence() {
        super(new Properties().m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.essence_of_killer_queen")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
