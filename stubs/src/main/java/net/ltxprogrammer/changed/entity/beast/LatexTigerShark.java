// Stand-in for Changed: LatexTigerShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexTigerShark extends ChangedEntity {
    public LatexTigerShark(EntityType<? extends LatexTigerShark> type, Level level) {
        super(type, level);
    }
}
