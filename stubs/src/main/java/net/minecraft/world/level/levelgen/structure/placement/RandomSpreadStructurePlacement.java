// Stand-in for Minecraft 1.20.1: RandomSpreadStructurePlacement, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

import java.util.Optional;
import net.minecraft.core.Vec3i;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final RandomSpreadType spreadType;

    public RandomSpreadStructurePlacement(Vec3i locateOffset, StructurePlacement.FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt,
                                          Optional<StructurePlacement.ExclusionZone> exclusionZone, int spacing, int separation, RandomSpreadType spreadType) {
        super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone);
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
    }

    /**
     * The world is cut into cells of spacing x spacing chunks; each cell holds one candidate chunk, within
     * its first (spacing - separation) chunks on each axis, picked from the seed, the salt and the cell.
     * A candidate then places with the placement's frequency.
     */
    @Override
    public boolean m_255071_(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
        int cellX = Math.floorDiv(chunkX, spacing);
        int cellZ = Math.floorDiv(chunkZ, spacing);
        java.util.Random random = new java.util.Random(state.getLevelSeed() ^ (cellX * 341873128712L + cellZ * 132897987541L + m_227075_()));
        int range = spacing - separation;
        if (chunkX != cellX * spacing + random.nextInt(range) || chunkZ != cellZ * spacing + random.nextInt(range)) return false;
        return m_227074_() >= 1.0F || random.nextFloat() < m_227074_();
    }

    public int m_205003_() {
        return spacing;
    }

    public int m_205004_() {
        return separation;
    }
}
