// Stand-in for Changed: LatexSiameseCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexSiameseCat extends ChangedEntity {
    public LatexSiameseCat(EntityType<? extends LatexSiameseCat> type, Level level) {
        super(type, level);
    }
}
