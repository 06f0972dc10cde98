// Stand-in for Minecraft 1.20.1: ConstantValue, only the members this mod uses.
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue {
}
