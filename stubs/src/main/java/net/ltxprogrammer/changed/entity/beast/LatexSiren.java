// Stand-in for Changed: LatexSiren, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexSiren extends ChangedEntity {
    public LatexSiren(EntityType<? extends LatexSiren> type, Level level) {
        super(type, level);
    }
}
