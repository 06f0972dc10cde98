// Stand-in for Changed: DarkLatexDoubleYufeng, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkLatexDoubleYufeng extends ChangedEntity {
    public DarkLatexDoubleYufeng(EntityType<? extends DarkLatexDoubleYufeng> type, Level level) {
        super(type, level);
    }
}
