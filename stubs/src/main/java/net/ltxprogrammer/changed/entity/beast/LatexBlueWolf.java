// Stand-in for Changed: LatexBlueWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexBlueWolf extends ChangedEntity {
    public LatexBlueWolf(EntityType<? extends LatexBlueWolf> type, Level level) {
        super(type, level);
    }
}
