// Stand-in for Minecraft 1.20.1: StructureTemplatePool, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

public class StructureTemplatePool {
}
