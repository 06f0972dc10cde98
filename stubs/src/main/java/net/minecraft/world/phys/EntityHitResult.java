// Stand-in for Minecraft 1.20.1: EntityHitResult, only the members this mod uses.
package net.minecraft.world.phys;

public class EntityHitResult {
}
