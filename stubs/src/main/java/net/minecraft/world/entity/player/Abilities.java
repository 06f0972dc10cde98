// Stand-in for Minecraft 1.20.1: Abilities, only the members this mod uses.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
    public boolean f_35937_;
}
