// Stand-in for Changed Addon: LatexBorderCollieEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexBorderCollieEntity extends ChangedEntity {
    public LatexBorderCollieEntity(EntityType<? extends LatexBorderCollieEntity> type, Level level) {
        super(type, level);
    }
}
