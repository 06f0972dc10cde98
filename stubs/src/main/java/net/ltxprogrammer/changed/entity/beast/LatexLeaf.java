// Stand-in for Changed: LatexLeaf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexLeaf extends ChangedEntity {
    public LatexLeaf(EntityType<? extends LatexLeaf> type, Level level) {
        super(type, level);
    }
}
