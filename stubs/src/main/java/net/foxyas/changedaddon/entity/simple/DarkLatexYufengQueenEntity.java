// Stand-in for Changed Addon: DarkLatexYufengQueenEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkLatexYufengQueenEntity extends ChangedEntity {
    public DarkLatexYufengQueenEntity(EntityType<? extends DarkLatexYufengQueenEntity> type, Level level) {
        super(type, level);
    }
}
