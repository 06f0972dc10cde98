// Stand-in for Minecraft 1.20.1: Villager, only the members this mod uses.
package net.minecraft.world.entity.npc;

public class Villager {
}
