// Stand-in for Minecraft 1.20.1: ThrowableItemProjectile, only the members this mod uses.
package net.minecraft.world.entity.projectile;

public class ThrowableItemProjectile {
}
