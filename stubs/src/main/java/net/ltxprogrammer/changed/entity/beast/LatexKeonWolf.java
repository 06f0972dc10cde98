// Stand-in for Changed: LatexKeonWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexKeonWolf extends ChangedEntity {
    public LatexKeonWolf(EntityType<? extends LatexKeonWolf> type, Level level) {
        super(type, level);
    }
}
