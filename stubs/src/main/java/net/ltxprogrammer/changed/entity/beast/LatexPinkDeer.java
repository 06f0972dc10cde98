// Stand-in for Changed: LatexPinkDeer, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexPinkDeer extends ChangedEntity {
    public LatexPinkDeer(EntityType<? extends LatexPinkDeer> type, Level level) {
        super(type, level);
    }
}
