// Stand-in for Changed: LatexMoth, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMoth extends ChangedEntity {
    public LatexMoth(EntityType<? extends LatexMoth> type, Level level) {
        super(type, level);
    }
}
