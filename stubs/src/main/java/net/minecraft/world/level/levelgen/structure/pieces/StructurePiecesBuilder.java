// Stand-in for Minecraft 1.20.1: StructurePiecesBuilder, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePiecesBuilder {
    private BoundingBox boundingBox = new BoundingBox(0, 0, 0, 0, 0, 0);

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public BoundingBox m_192798_() {
        return boundingBox;
    }
}
