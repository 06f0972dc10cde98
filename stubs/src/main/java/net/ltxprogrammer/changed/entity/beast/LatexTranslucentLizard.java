// Stand-in for Changed: LatexTranslucentLizard, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexTranslucentLizard extends ChangedEntity {
    public LatexTranslucentLizard(EntityType<? extends LatexTranslucentLizard> type, Level level) {
        super(type, level);
    }
}
