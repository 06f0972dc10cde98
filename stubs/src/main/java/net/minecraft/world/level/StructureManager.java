// Stand-in for Minecraft 1.20.1: StructureManager, only the members this mod uses.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    public List<StructureStart> m_220504_(SectionPos pos, Structure structure) {
        return List.of();
    }
}
