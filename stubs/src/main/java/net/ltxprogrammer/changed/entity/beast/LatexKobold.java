// Stand-in for Changed: LatexKobold, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexKobold extends ChangedEntity {
    public LatexKobold(EntityType<? extends LatexKobold> type, Level level) {
        super(type, level);
    }
}
