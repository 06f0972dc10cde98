// Stand-in for Changed: WhiteLatexKnightFusion, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WhiteLatexKnightFusion extends ChangedEntity {
    public WhiteLatexKnightFusion(EntityType<? extends WhiteLatexKnightFusion> type, Level level) {
        super(type, level);
    }
}
