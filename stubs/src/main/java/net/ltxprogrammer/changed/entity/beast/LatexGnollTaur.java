// Stand-in for Changed: LatexGnollTaur, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexGnollTaur extends ChangedEntity {
    public LatexGnollTaur(EntityType<? extends LatexGnollTaur> type, Level level) {
        super(type, level);
    }
}
