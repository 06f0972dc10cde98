// Stand-in for Minecraft 1.20.1: FluidTags, only the members this mod uses.
package net.minecraft.tags;

public class FluidTags {
}
