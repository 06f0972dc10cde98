// Stand-in for Minecraft 1.20.1: Items, only the members this mod uses.
package net.minecraft.world.item;

public class Items {
}
