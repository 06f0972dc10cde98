// Stand-in for Changed: LatexOtter, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexOtter extends ChangedEntity {
    public LatexOtter(EntityType<? extends LatexOtter> type, Level level) {
        super(type, level);
    }
}
