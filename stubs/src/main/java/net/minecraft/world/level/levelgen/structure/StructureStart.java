// Stand-in for Minecraft 1.20.1: StructureStart, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure;

public final class StructureStart {
    private final Structure structure;
    private final BoundingBox boundingBox;

    public StructureStart(Structure structure, BoundingBox boundingBox) {
        this.structure = structure;
        this.boundingBox = boundingBox;
    }

    public Structure getStructure() {
        return structure;
    }

    /**
     * Checks for a box; the game checks for pieces.
     */
    public boolean m_73603_() {
        return boundingBox != null;
    }

    public BoundingBox m_73601_() {
        return boundingBox;
    }
}
