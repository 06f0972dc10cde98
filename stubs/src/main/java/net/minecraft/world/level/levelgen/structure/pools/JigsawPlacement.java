// Stand-in for Minecraft 1.20.1: JigsawPlacement, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

public class JigsawPlacement {
}
