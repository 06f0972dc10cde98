// Stand-in for Changed Addon: LatexWindCatMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexWindCatMaleEntity extends ChangedEntity {
    public LatexWindCatMaleEntity(EntityType<? extends LatexWindCatMaleEntity> type, Level level) {
        super(type, level);
    }
}
