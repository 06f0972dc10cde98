// Stand-in for Changed: LatexMutantBloodcellWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMutantBloodcellWolf extends ChangedEntity {
    public LatexMutantBloodcellWolf(EntityType<? extends LatexMutantBloodcellWolf> type, Level level) {
        super(type, level);
    }
}
