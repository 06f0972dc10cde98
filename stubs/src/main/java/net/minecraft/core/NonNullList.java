// Stand-in for Minecraft 1.20.1: NonNullList, only the members this mod uses.
package net.minecraft.core;

public class NonNullList<T> {
}
