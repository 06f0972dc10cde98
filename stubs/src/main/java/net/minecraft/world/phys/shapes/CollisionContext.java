// Stand-in for Minecraft 1.20.1: CollisionContext, only the members this mod uses.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
