// Stand-in for Minecraft 1.20.1: VoxelShape, only the members this mod uses.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
