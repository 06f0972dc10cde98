// Stand-in for Changed: LatexDeer, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexDeer extends ChangedEntity {
    public LatexDeer(EntityType<? extends LatexDeer> type, Level level) {
        super(type, level);
    }
}
