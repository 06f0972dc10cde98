// Stand-in for Minecraft 1.20.1: Player, only the members this mod uses.
package net.minecraft.world.entity.player;

public class Player {
}
