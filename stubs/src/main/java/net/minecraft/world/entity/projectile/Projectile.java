// Stand-in for Minecraft 1.20.1: Projectile, only the members this mod uses.
package net.minecraft.world.entity.projectile;

public class Projectile {
}
