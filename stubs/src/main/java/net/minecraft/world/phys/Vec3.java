// Stand-in for Minecraft 1.20.1: Vec3, only the members this mod uses.
package net.minecraft.world.phys;

public class Vec3 {
}
