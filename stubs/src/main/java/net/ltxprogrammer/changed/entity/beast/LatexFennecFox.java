// Stand-in for Changed: LatexFennecFox, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexFennecFox extends ChangedEntity {
    public LatexFennecFox(EntityType<? extends LatexFennecFox> type, Level level) {
        super(type, level);
    }
}
