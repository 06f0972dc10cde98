// Stand-in for Minecraft 1.20.1: JigsawPlacement, only the members this mod uses; it places the start piece alone.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;

public class JigsawPlacement {
    public static Optional<Structure.GenerationStub> m_227238_(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
                                                              Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos pos,
                                                              boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap,
                                                              int maxDistanceFromCenter) {
        // Only the start piece is placed (no jigsaw connections are followed): its box spans its template's size from pos.
        Vec3i size = StructureTemplateManager.size(startPool.m_203334_().startPiece());
        if (size == null) return Optional.empty();
        StructurePiecesBuilder pieces = new StructurePiecesBuilder();
        pieces.setBoundingBox(new BoundingBox(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + size.m_123341_() - 1, pos.m_123342_() + size.m_123342_() - 1, pos.m_123343_() + size.m_123343_() - 1));
        return Optional.of(new Structure.GenerationStub(pos, pieces));
    }
}
