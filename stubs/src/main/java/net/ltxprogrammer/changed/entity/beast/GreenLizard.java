// Stand-in for Changed: GreenLizard, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GreenLizard extends ChangedEntity {
    public GreenLizard(EntityType<? extends GreenLizard> type, Level level) {
        super(type, level);
    }
}
