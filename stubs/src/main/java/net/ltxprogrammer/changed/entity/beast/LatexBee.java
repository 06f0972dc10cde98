// Stand-in for Changed: LatexBee, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexBee extends ChangedEntity {
    public LatexBee(EntityType<? extends LatexBee> type, Level level) {
        super(type, level);
    }
}
