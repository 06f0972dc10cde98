// Stand-in for Minecraft 1.20.1: Ingredient, only the members this mod uses.
package net.minecraft.world.item.crafting;

public class Ingredient {
}
