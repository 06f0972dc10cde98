// Stand-in for Changed: LatexYuin, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexYuin extends ChangedEntity {
    public LatexYuin(EntityType<? extends LatexYuin> type, Level level) {
        super(type, level);
    }
}
