// Stand-in for Changed: WhiteLatexKnight, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WhiteLatexKnight extends ChangedEntity {
    public WhiteLatexKnight(EntityType<? extends WhiteLatexKnight> type, Level level) {
        super(type, level);
    }
}
