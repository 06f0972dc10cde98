// Stand-in for Minecraft 1.20.1: ChunkGeneratorStructureState, only the members this mod uses.
package net.minecraft.world.level.chunk;

public class ChunkGeneratorStructureState {
}
