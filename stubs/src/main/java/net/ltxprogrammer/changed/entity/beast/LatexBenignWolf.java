// Stand-in for Changed: LatexBenignWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexBenignWolf extends ChangedEntity {
    public LatexBenignWolf(EntityType<? extends LatexBenignWolf> type, Level level) {
        super(type, level);
    }
}
