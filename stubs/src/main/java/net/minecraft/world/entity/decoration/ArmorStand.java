// Stand-in for Minecraft 1.20.1: ArmorStand, only the members this mod uses.
package net.minecraft.world.entity.decoration;

public class ArmorStand {
}
