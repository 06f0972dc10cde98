// Stand-in for Changed: LatexStiger, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexStiger extends ChangedEntity {
    public LatexStiger(EntityType<? extends LatexStiger> type, Level level) {
        super(type, level);
    }
}
