// Stand-in for Minecraft 1.20.1: MobEffect, only the members this mod uses.
package net.minecraft.world.effect;

public class MobEffect {
}
