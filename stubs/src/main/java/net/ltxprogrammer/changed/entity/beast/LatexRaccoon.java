// Stand-in for Changed: LatexRaccoon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexRaccoon extends ChangedEntity {
    public LatexRaccoon(EntityType<? extends LatexRaccoon> type, Level level) {
        super(type, level);
    }
}
