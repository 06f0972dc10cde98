// Stand-in for Changed: LatexWhiteTiger, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexWhiteTiger extends ChangedEntity {
    public LatexWhiteTiger(EntityType<? extends LatexWhiteTiger> type, Level level) {
        super(type, level);
    }
}
