// Stand-in for Minecraft 1.20.1: ServerRecipeBook, only the members this mod uses.
package net.minecraft.stats;

public class ServerRecipeBook {
}
