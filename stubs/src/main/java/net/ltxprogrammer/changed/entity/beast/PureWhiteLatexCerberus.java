// Stand-in for Changed: PureWhiteLatexCerberus, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PureWhiteLatexCerberus extends ChangedEntity {
    public PureWhiteLatexCerberus(EntityType<? extends PureWhiteLatexCerberus> type, Level level) {
        super(type, level);
    }
}
