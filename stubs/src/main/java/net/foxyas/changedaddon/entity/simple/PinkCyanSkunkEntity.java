// Stand-in for Changed Addon: PinkCyanSkunkEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PinkCyanSkunkEntity extends ChangedEntity {
    public PinkCyanSkunkEntity(EntityType<? extends PinkCyanSkunkEntity> type, Level level) {
        super(type, level);
    }
}
