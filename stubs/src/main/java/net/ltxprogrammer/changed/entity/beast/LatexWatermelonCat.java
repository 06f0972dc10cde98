// Stand-in for Changed: LatexWatermelonCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexWatermelonCat extends ChangedEntity {
    public LatexWatermelonCat(EntityType<? extends LatexWatermelonCat> type, Level level) {
        super(type, level);
    }
}
