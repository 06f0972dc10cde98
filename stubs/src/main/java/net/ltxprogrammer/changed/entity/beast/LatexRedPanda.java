// Stand-in for Changed: LatexRedPanda, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexRedPanda extends ChangedEntity {
    public LatexRedPanda(EntityType<? extends LatexRedPanda> type, Level level) {
        super(type, level);
    }
}
