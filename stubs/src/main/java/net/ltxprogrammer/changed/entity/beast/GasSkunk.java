// Stand-in for Changed: GasSkunk, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GasSkunk extends ChangedEntity {
    public GasSkunk(EntityType<? extends GasSkunk> type, Level level) {
        super(type, level);
    }
}
