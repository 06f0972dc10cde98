// Stand-in for Minecraft 1.20.1: SavedData, only the members this mod uses.
package net.minecraft.world.level.saveddata;

public class SavedData {
}
