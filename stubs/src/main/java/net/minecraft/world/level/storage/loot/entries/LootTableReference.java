// Stand-in for Minecraft 1.20.1: LootTableReference, only the members this mod uses.
package net.minecraft.world.level.storage.loot.entries;

public class LootTableReference {
}
