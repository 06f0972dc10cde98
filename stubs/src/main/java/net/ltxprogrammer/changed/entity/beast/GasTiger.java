// Stand-in for Changed: GasTiger, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GasTiger extends ChangedEntity {
    public GasTiger(EntityType<? extends GasTiger> type, Level level) {
        super(type, level);
    }
}
