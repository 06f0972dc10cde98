package com.garnovel.changed_pooltoy_tfs.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/**
 * Jigsaw house placer. Two modes:
 *
 *   nether_floor: false (default) — uses the ground surface; a 3x3 sample of the
 *   footprint must be solid, fluid-free and within 4 blocks of the start height.
 *
 *   nether_floor: true — scans down for a solid, fluid-free floor with 8 blocks
 *   of air above it; the footprint samples must share that floor with 7 blocks of air.
 */
public class WeirdHouseStructure extends Structure {

    public static final Codec<WeirdHouseStructure> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            m_226567_(instance),
            StructureTemplatePool.f_210555_.fieldOf("start_pool").forGetter(h -> h.pool),
            Codec.BOOL.optionalFieldOf("nether_floor", false).forGetter(h -> h.netherFloor)
    ).apply(instance, WeirdHouseStructure::new));

    private final Holder<StructureTemplatePool> pool;
    private final boolean netherFloor;

    public WeirdHouseStructure(StructureSettings settings, Holder<StructureTemplatePool> pool,
                               boolean netherFloor) {
        super(settings);
        this.pool = pool;
        this.netherFloor = netherFloor;
    }

    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext ctx) {
        int x = ctx.f_226628_().m_45604_();
        int z = ctx.f_226628_().m_45605_();

        int groundY = ctx.f_226622_().m_223235_(x, z,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ctx.f_226629_(), ctx.f_226624_()) - 1; // the heightmap gives the first free block above the floor

        // ── Nether: find a floor with headroom in solid terrain ──────────
        if (netherFloor) {
            NoiseColumn col = ctx.f_226622_().m_214184_(x, z, ctx.f_226629_(), ctx.f_226624_());
            groundY = -1;
            // Scan from y=110 down — find a solid block with air above it
            for (int y = 110; y >= 32; y--) {
                if (col.m_183556_(y).m_280296_() && col.m_183556_(y).m_60819_().m_76178_()) {
                    // Found floor — check 8 blocks of clearance
                    boolean clear = true;
                    for (int dy = 1; dy <= 8; dy++) {
                        if (!col.m_183556_(y + dy).m_60795_()) { clear = false; break; }
                    }
                    if (clear) { groundY = y; break; }
                }
            }
        }

        // Must be above the world's minimum height and not negative
        if (groundY <= ctx.f_226629_().m_141937_() || groundY < 0) return Optional.empty();

        int spawnY = groundY + 1; // feet on floor

        Optional<GenerationStub> stub = JigsawPlacement.m_227238_(
                ctx, pool, Optional.empty(), 1,
                new BlockPos(x, spawnY, z), false,
                Optional.empty(), 16);

        if (stub.isEmpty()) return Optional.empty();

        // ── Footprint: 3x3 sample points in the bounding box ─────────────
        StructurePiecesBuilder pieces = stub.get().m_226677_();
        BoundingBox box = pieces.m_192798_();
        int[] xSamples = { box.m_162395_(), (box.m_162395_()+box.m_162399_())/2, box.m_162399_() };
        int[] zSamples = { box.m_162398_(), (box.m_162398_()+box.m_162401_())/2, box.m_162401_() };

        for (int sx : xSamples) {
            for (int sz : zSamples) {
                NoiseColumn col = ctx.f_226622_().m_214184_(sx, sz,
                        ctx.f_226629_(), ctx.f_226624_());

                if (netherFloor) {
                    // Must be solid, fluid-free floor for the entire footprint
                    if (!col.m_183556_(groundY).m_280296_()
                            || !col.m_183556_(groundY).m_60819_().m_76178_()) return Optional.empty();
                    // Air above floor for clearance
                    boolean clear = true;
                    for (int dy = 1; dy <= 7; dy++) {
                        if (!col.m_183556_(groundY + dy).m_60795_()) { clear = false; break; }
                    }
                    if (!clear) return Optional.empty();
                } else {
                    // Surface: within 4 blocks of the start height, solid and fluid-free
                    int sg = ctx.f_226622_().m_223235_(sx, sz,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            ctx.f_226629_(), ctx.f_226624_()) - 1;
                    if (Math.abs(sg - groundY) > 4) return Optional.empty();
                    if (!col.m_183556_(sg).m_60819_().m_76178_()) return Optional.empty();
                    if (!col.m_183556_(sg).m_280296_()) return Optional.empty();
                }
            }
        }

        return Optional.of(new GenerationStub(stub.get().f_226675_(), pieces));
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModWorldgen.HOUSE.get();
    }
}
