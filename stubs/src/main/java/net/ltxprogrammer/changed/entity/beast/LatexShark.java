// Stand-in for Changed: LatexShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexShark extends ChangedEntity {
    public LatexShark(EntityType<? extends LatexShark> type, Level level) {
        super(type, level);
    }
}
