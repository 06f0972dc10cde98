// Stand-in for Minecraft 1.20.1: Recipe, only the members this mod uses.
package net.minecraft.world.item.crafting;

public class Recipe<T> {
}
