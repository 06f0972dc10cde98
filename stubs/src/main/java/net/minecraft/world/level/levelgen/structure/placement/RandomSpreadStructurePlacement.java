// Stand-in for Minecraft 1.20.1: RandomSpreadStructurePlacement, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;
import net.minecraft.core.Vec3i;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final RandomSpreadType spreadType;

    public RandomSpreadStructurePlacement(Vec3i locateOffset, StructurePlacement.FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt,
                                          Optional<StructurePlacement.ExclusionZone> exclusionZone, int spacing, int separation, RandomSpreadType spreadType) {
        super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone);
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
    }

    public int m_205003_() {
        return spacing;
    }

    public int m_205004_() {
        return separation;
    }
}
