// Stand-in for Minecraft 1.20.1: BoundingBox, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure;

public class BoundingBox {
}
