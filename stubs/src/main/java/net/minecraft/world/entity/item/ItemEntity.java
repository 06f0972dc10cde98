// Stand-in for Minecraft 1.20.1: ItemEntity, only the members this mod uses.
package net.minecraft.world.entity.item;

public class ItemEntity {
}
