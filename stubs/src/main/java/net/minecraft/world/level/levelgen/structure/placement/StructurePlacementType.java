// Stand-in for Minecraft 1.20.1: StructurePlacementType, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructurePlacementType<SP extends StructurePlacement> {
    Codec<SP> codec();
}
