// Stand-in for Changed: LatexCrow, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexCrow extends ChangedEntity {
    public LatexCrow(EntityType<? extends LatexCrow> type, Level level) {
        super(type, level);
    }
}
