// Stand-in for Minecraft 1.20.1: NumberProvider, only the members this mod uses.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {
}
