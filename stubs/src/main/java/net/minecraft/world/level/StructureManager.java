// Stand-in for Minecraft 1.20.1: StructureManager, only the members this mod uses.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    private final List<StructureStart> starts = new java.util.ArrayList<>();

    /** Keeps a structure start that chunk generation placed. */
    public void addStart(StructureStart start) {
        starts.add(start);
    }

    /** The starts of that structure that reach the section's chunk. */
    public List<StructureStart> m_220504_(SectionPos pos, Structure structure) {
        int minX = pos.m_123341_() << 4, minZ = pos.m_123343_() << 4;
        return starts.stream().filter(start -> start.getStructure() == structure && start.m_73603_()
                && start.m_73601_().m_162395_() <= minX + 15 && start.m_73601_().m_162399_() >= minX
                && start.m_73601_().m_162398_() <= minZ + 15 && start.m_73601_().m_162401_() >= minZ).toList();
    }
}
