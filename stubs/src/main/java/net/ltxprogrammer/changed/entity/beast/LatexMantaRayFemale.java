// Stand-in for Changed: LatexMantaRayFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.GenderedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMantaRayFemale extends ChangedEntity implements GenderedEntity {
    public LatexMantaRayFemale(EntityType<? extends LatexMantaRayFemale> type, Level level) {
        super(type, level);
    }

    public Gender getGender() {
        return Gender.FEMALE;
    }
}
