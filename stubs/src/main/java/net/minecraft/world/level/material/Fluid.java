// Stand-in for Minecraft 1.20.1: Fluid, only the members this mod uses.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
