// Stand-in for Changed: LatexHuman, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexHuman extends ChangedEntity {
    public LatexHuman(EntityType<? extends LatexHuman> type, Level level) {
        super(type, level);
    }
}
