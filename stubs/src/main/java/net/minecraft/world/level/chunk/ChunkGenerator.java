// Stand-in for Minecraft 1.20.1: ChunkGenerator, only the members this mod uses.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public abstract class ChunkGenerator {
    /**
     * Always the level's bottom height here, not a computed surface height.
     */
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        return level.m_141937_();
    }

    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        return new NoiseColumn(level.m_141937_(), new BlockState[0]);
    }
}
