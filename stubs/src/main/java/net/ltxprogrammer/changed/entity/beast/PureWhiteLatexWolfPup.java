// Stand-in for Changed: PureWhiteLatexWolfPup, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PureWhiteLatexWolfPup extends ChangedEntity {
    public PureWhiteLatexWolfPup(EntityType<? extends PureWhiteLatexWolfPup> type, Level level) {
        super(type, level);
    }
}
