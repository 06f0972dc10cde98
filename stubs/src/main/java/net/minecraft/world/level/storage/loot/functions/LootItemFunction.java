// Stand-in for Minecraft 1.20.1: LootItemFunction, only the members this mod uses.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
