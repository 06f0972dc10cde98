// Stand-in for Changed Addon: LatexWindCatFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexWindCatFemaleEntity extends ChangedEntity {
    public LatexWindCatFemaleEntity(EntityType<? extends LatexWindCatFemaleEntity> type, Level level) {
        super(type, level);
    }
}
