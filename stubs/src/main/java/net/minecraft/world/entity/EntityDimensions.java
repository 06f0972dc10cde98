// Stand-in for Minecraft 1.20.1: EntityDimensions, only the members this mod uses.
package net.minecraft.world.entity;

public class EntityDimensions {
}
