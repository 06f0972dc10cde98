// Stand-in for Minecraft 1.20.1: Structure, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return new RecordCodecBuilder<>(structure -> structure.settings);
    }

    public HolderSet<Biome> m_226559_() {
        return settings.biomes();
    }

    /**
     * Returns empty here, and m_213658_ returns null; in the game both are abstract, so every
     * structure supplies them.
     */
    public Optional<GenerationStub> m_214086_(GenerationContext context) {
        return Optional.empty();
    }

    public StructureType<?> m_213658_() {
        return null;
    }

    public record StructureSettings(HolderSet<Biome> biomes) {
    }

    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    public record GenerationStub(BlockPos f_226675_, StructurePiecesBuilder piecesBuilder) {
        public StructurePiecesBuilder m_226677_() {
            return piecesBuilder;
        }
    }
}
