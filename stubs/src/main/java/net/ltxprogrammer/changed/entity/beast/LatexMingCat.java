// Stand-in for Changed: LatexMingCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMingCat extends ChangedEntity {
    public LatexMingCat(EntityType<? extends LatexMingCat> type, Level level) {
        super(type, level);
    }
}
