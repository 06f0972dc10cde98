// Stand-in for Changed: LatexMedusaCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMedusaCat extends ChangedEntity {
    public LatexMedusaCat(EntityType<? extends LatexMedusaCat> type, Level level) {
        super(type, level);
    }
}
