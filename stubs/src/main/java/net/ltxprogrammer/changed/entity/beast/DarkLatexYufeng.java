// Stand-in for Changed: DarkLatexYufeng, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkLatexYufeng extends ChangedEntity {
    public DarkLatexYufeng(EntityType<? extends DarkLatexYufeng> type, Level level) {
        super(type, level);
    }
}
