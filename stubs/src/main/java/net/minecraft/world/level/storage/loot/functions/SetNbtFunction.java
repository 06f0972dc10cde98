// Stand-in for Minecraft 1.20.1: SetNbtFunction, only the members this mod uses.
package net.minecraft.world.level.storage.loot.functions;

public class SetNbtFunction {
}
