// Stand-in for Changed: LatexPurpleFox, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexPurpleFox extends ChangedEntity {
    public LatexPurpleFox(EntityType<? extends LatexPurpleFox> type, Level level) {
        super(type, level);
    }
}
