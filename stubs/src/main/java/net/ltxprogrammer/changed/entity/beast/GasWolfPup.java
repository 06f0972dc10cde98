// Stand-in for Changed: GasWolfPup, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GasWolfPup extends ChangedEntity {
    public GasWolfPup(EntityType<? extends GasWolfPup> type, Level level) {
        super(type, level);
    }
}
