// Stand-in for Changed: LatexAlien, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexAlien extends ChangedEntity {
    public LatexAlien(EntityType<? extends LatexAlien> type, Level level) {
        super(type, level);
    }
}
