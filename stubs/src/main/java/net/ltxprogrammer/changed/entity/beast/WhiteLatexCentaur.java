// Stand-in for Changed: WhiteLatexCentaur, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WhiteLatexCentaur extends ChangedEntity {
    public WhiteLatexCentaur(EntityType<? extends WhiteLatexCentaur> type, Level level) {
        super(type, level);
    }
}
