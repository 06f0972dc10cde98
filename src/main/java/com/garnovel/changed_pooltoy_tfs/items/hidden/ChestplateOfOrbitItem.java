/*
 * Chestplate built from the ORBIT armour material, with the same setup as the matching boots. Wear
 * is blocked twice: isDamageable returns false for every stack, and the default stack also gets an
 * "Unbreakable" tag. Its tooltip shows its own line first.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ChestplateOfOrbitItem extends ArmorItem {

    public ChestplateOfOrbitItem(Item.Properties properties) {
        super(
            OrbitArmorMaterial.ORBIT,
            ArmorItem.Type.CHESTPLATE,
            properties
        );
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        // m_41784_ makes the tag when it is absent, so the flag lands on a new stack.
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
                "tooltip.changed_pooltoy_tfs.chestplate_of_orbit"
            )
        );
        // The base armour lines come after the custom line.
        super.m_7373_(
            stack,
            level,
            tooltip,
            tooltipFlag
        );
    }
}
