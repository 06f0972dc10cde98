// Stand-in for Minecraft 1.20.1: RandomSpreadStructurePlacement, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

public class RandomSpreadStructurePlacement {
}
