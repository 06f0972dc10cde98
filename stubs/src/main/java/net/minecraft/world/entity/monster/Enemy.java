// Stand-in for Minecraft 1.20.1: Enemy, only the members this mod uses.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
