// Stand-in for Minecraft 1.20.1: StructurePlacement, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

public abstract class StructurePlacement {
    private final Vec3i locateOffset;
    private final FrequencyReductionMethod frequencyReductionMethod;
    private final float frequency;
    private final int salt;
    private final Optional<ExclusionZone> exclusionZone;

    protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone) {
        this.locateOffset = locateOffset;
        this.frequencyReductionMethod = frequencyReductionMethod;
        this.frequency = frequency;
        this.salt = salt;
        this.exclusionZone = exclusionZone;
    }

    protected float m_227074_() {
        return frequency;
    }

    protected int m_227075_() {
        return salt;
    }

    /**
     * Always false here; the game's check tests the chunk against the placement and its frequency.
     */
    public boolean m_255071_(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
        return false;
    }

    /**
     * Null here, unlike the game's placements.
     */
    public StructurePlacementType<?> m_203443_() {
        return null;
    }

    public enum FrequencyReductionMethod {
        DEFAULT,
        LEGACY_TYPE_1,
        LEGACY_TYPE_2,
        LEGACY_TYPE_3
    }

    public static final class ExclusionZone {
    }
}
