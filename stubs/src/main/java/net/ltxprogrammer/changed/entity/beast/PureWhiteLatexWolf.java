// Stand-in for Changed: PureWhiteLatexWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PureWhiteLatexWolf extends ChangedEntity {
    public PureWhiteLatexWolf(EntityType<? extends PureWhiteLatexWolf> type, Level level) {
        super(type, level);
    }
}
