// Stand-in for Changed: LatexTrafficConeDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexTrafficConeDragon extends ChangedEntity {
    public LatexTrafficConeDragon(EntityType<? extends LatexTrafficConeDragon> type, Level level) {
        super(type, level);
    }
}
