// Stand-in for Minecraft 1.20.1: RandomSpreadType, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
    LINEAR,
    TRIANGULAR
}
