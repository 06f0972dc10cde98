// Stand-in for Minecraft 1.20.1: CompoundTag, only the members this mod uses.
package net.minecraft.nbt;

public class CompoundTag {
}
