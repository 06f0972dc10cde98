// Stand-in for Minecraft 1.20.1: DamageTypes, only the members this mod uses.
package net.minecraft.world.damagesource;

public class DamageTypes {
}
