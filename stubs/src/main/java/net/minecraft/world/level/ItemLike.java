// Stand-in for Minecraft 1.20.1: ItemLike, only the members this mod uses.
package net.minecraft.world.level;

public class ItemLike {
}
