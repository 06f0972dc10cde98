// Stand-in for Minecraft 1.20.1: Entity, only the members this mod uses.
package net.minecraft.world.entity;

public class Entity {
    public static class MoveFunction {
    }
}
