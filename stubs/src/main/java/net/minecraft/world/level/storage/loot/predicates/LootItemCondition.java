// Stand-in for Minecraft 1.20.1: LootItemCondition, only the members this mod uses.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {
    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}
