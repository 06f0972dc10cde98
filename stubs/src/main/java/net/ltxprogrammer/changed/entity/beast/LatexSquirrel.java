// Stand-in for Changed: LatexSquirrel, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexSquirrel extends ChangedEntity {
    public LatexSquirrel(EntityType<? extends LatexSquirrel> type, Level level) {
        super(type, level);
    }
}
