// Stand-in for Changed: LatexOrca, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexOrca extends ChangedEntity {
    public LatexOrca(EntityType<? extends LatexOrca> type, Level level) {
        super(type, level);
    }
}
