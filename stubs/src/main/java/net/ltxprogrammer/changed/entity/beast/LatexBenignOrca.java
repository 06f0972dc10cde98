// Stand-in for Changed: LatexBenignOrca, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexBenignOrca extends ChangedEntity {
    public LatexBenignOrca(EntityType<? extends LatexBenignOrca> type, Level level) {
        super(type, level);
    }
}
