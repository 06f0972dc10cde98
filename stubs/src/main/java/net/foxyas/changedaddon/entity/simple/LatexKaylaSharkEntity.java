// Stand-in for Changed Addon: LatexKaylaSharkEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexKaylaSharkEntity extends ChangedEntity {
    public LatexKaylaSharkEntity(EntityType<? extends LatexKaylaSharkEntity> type, Level level) {
        super(type, level);
    }
}
