// Stand-in for Changed: LatexHypnoCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexHypnoCat extends ChangedEntity {
    public LatexHypnoCat(EntityType<? extends LatexHypnoCat> type, Level level) {
        super(type, level);
    }
}
