// Stand-in for Minecraft 1.20.1: Slot, only the members this mod uses.
package net.minecraft.world.inventory;

public class Slot {
}
