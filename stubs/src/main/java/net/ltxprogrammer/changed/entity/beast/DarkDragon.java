// Stand-in for Changed: DarkDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkDragon extends ChangedEntity {
    public DarkDragon(EntityType<? extends DarkDragon> type, Level level) {
        super(type, level);
    }
}
