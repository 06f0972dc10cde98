// Stand-in for Minecraft 1.20.1: DataSlot, only the members this mod uses.
package net.minecraft.world.inventory;

public class DataSlot {
}
