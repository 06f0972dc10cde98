// Stand-in for Minecraft 1.20.1: EnchantmentHelper, only the members this mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return 0;
    }
}
