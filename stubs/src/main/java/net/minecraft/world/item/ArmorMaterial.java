// Stand-in for Minecraft 1.20.1: ArmorMaterial, only the members this mod uses.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
