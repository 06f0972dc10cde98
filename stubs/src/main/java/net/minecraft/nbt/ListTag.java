// Stand-in for Minecraft 1.20.1: ListTag, only the members this mod uses.
package net.minecraft.nbt;

public class ListTag {
}
