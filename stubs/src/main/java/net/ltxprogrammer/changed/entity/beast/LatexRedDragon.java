// Stand-in for Changed: LatexRedDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexRedDragon extends ChangedEntity {
    public LatexRedDragon(EntityType<? extends LatexRedDragon> type, Level level) {
        super(type, level);
    }
}
