package com.garnovel.changed_pooltoy_tfs.worldgen;

import com.garnovel.changed_pooltoy_tfs.mixin.HouseBiomeSourceAccessor;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

/**
 * Like RandomSpreadStructurePlacement but refuses to place a house if any other
 * (non-isolated) structure set would place a structure, valid for the biome there,
 * within `exclusion_radius` chunks.
 *
 * Exposed as JSON placement type "changed_pooltoy_tfs:isolated_house" with fields:
 *   spacing              (i)  — standard Random Spread spacing
 *   separation           (i)  — standard Random Spread separation
 *   salt                 (i)  — random seed offset
 *   frequency            (f)  — 0.0-1.0 per-chunk generation chance
 *   exclusion_radius     (i)  — chunks within Chebyshev distance to scan for other structures
 */
public class IsolatedHousePlacement extends RandomSpreadStructurePlacement {

    public static final Codec<IsolatedHousePlacement> CODEC = ExtraCodecs
            .m_285994_(
                    RecordCodecBuilder.<IsolatedHousePlacement>mapCodec(instance -> instance.group(
                            Codec.intRange(1, 4096).fieldOf("spacing").forGetter(RandomSpreadStructurePlacement::m_205003_),
                            Codec.intRange(0, 4095).fieldOf("separation").forGetter(RandomSpreadStructurePlacement::m_205004_),
                            Codec.intRange(0, Integer.MAX_VALUE).fieldOf("salt").forGetter(p -> p.m_227075_()),
                            Codec.floatRange(0.0F, 1.0F).fieldOf("frequency").forGetter(p -> p.m_227074_()),
                            Codec.intRange(1, 32).fieldOf("exclusion_radius").forGetter(p -> p.radius)
                    ).apply(instance, IsolatedHousePlacement::new)),
                    IsolatedHousePlacement::validateSpacing
            )
            .codec();

    private final int radius;

    /** Re-entry guard — prevents infinite recursion when the neighbour check
     *  calls back into isFeatureChunk. Thread-local to stay safe under concurrent chunkgen. */
    private static final ThreadLocal<Boolean> CHECKING_NEIGHBORS = ThreadLocal.withInitial(() -> false);

    public IsolatedHousePlacement(int spacing, int separation, int salt, float frequency, int radius) {
        super(Vec3i.f_123288_, StructurePlacement.FrequencyReductionMethod.DEFAULT, frequency, salt, Optional.empty(), spacing, separation, RandomSpreadType.LINEAR);
        this.radius = radius;
    }

    private static DataResult<IsolatedHousePlacement> validateSpacing(IsolatedHousePlacement p) {
        return p.m_205003_() > p.m_205004_()
                ? DataResult.success(p)
                : DataResult.error(() -> "Spacing must exceed separation");
    }

    @Override
    public boolean m_255071_(ChunkGeneratorStructureState chunkGen, int x, int z) {
        // Recursion guard — if a neighbour check calls isFeatureChunk again,
        // we bail immediately to break the loop.
        if (CHECKING_NEIGHBORS.get()) return false;
        if (!super.m_255071_(chunkGen, x, z)) return false;

        CHECKING_NEIGHBORS.set(true);
        try {
            for (Holder<StructureSet> setHolder : chunkGen.m_255252_()) {
                StructureSet set = setHolder.m_203334_();

                StructurePlacement otherP = set.f_210004_();
                if (otherP instanceof IsolatedHousePlacement) continue;

                for (int sx = x - radius; sx <= x + radius; sx++) {
                    for (int sz = z - radius; sz <= z + radius; sz++) {
                        if (!otherP.m_255071_(chunkGen, sx, sz)) continue;

                        HouseBiomeSourceAccessor resolver = (HouseBiomeSourceAccessor) (Object) chunkGen;
                        Holder<Biome> probeBiome = resolver.changed_pooltoy$getBiomeSource().m_203407_(
                                QuartPos.m_175400_(sx * 16 + 8),
                                QuartPos.m_175400_(64),
                                QuartPos.m_175400_(sz * 16 + 8),
                                chunkGen.m_255046_().m_224579_()
                        );

                        for (StructureSet.StructureSelectionEntry sse : set.f_210003_()) {
                            Structure structure = sse.f_210026_().m_203334_();
                            if (structure.m_226559_().m_203333_(probeBiome)) {
                                return false;
                            }
                        }
                    }
                }
            }

            return true;
        } finally {
            CHECKING_NEIGHBORS.remove();
        }
    }

    @Override
    public StructurePlacementType<?> m_203443_() {
        return ModWorldgen.ISOLATED.get();
    }
}
