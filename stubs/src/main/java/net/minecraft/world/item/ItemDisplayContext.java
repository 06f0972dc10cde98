// Stand-in for Minecraft 1.20.1: ItemDisplayContext, only the members this mod uses.
package net.minecraft.world.item;

public class ItemDisplayContext {
}
