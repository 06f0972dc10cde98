// Stand-in for Minecraft 1.20.1: LootItemRandomChanceCondition, only the members this mod uses.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemRandomChanceCondition {
}
