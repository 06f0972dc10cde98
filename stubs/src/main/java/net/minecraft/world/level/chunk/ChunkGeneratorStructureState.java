// Stand-in for Minecraft 1.20.1: ChunkGeneratorStructureState, only the members this mod uses.
package net.minecraft.world.level.chunk;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class ChunkGeneratorStructureState {
    private final RandomState randomState;
    private final BiomeSource biomeSource;
    private final List<Holder<StructureSet>> possibleStructureSets;

    private final long levelSeed;

    public ChunkGeneratorStructureState(RandomState randomState, BiomeSource biomeSource, List<Holder<StructureSet>> possibleStructureSets) {
        // Without a seed argument the level seed is 0.
        this(randomState, biomeSource, possibleStructureSets, 0L);
    }

    public ChunkGeneratorStructureState(RandomState randomState, BiomeSource biomeSource, List<Holder<StructureSet>> possibleStructureSets, long levelSeed) {
        this.levelSeed = levelSeed;
        this.randomState = randomState;
        this.biomeSource = biomeSource;
        this.possibleStructureSets = possibleStructureSets;
    }

    public List<Holder<StructureSet>> m_255252_() {
        return possibleStructureSets;
    }

    public long getLevelSeed() {
        return levelSeed;
    }

    public RandomState m_255046_() {
        return randomState;
    }
}
