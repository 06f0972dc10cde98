// Stand-in for Minecraft 1.20.1: EntityType, only the members this mod uses.
package net.minecraft.world.entity;

public class EntityType<T> {
    public static class Builder<T> {
    }
    public static class EntityFactory<T> {
    }
}
