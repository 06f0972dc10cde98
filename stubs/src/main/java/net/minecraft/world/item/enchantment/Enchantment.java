// Stand-in for Minecraft 1.20.1: Enchantment, only the members this mod uses.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
