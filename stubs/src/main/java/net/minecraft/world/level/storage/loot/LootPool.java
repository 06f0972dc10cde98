// Stand-in for Minecraft 1.20.1: LootPool, only the members this mod uses.
package net.minecraft.world.level.storage.loot;

public class LootPool {
    public static class Builder<T> {
    }
}
