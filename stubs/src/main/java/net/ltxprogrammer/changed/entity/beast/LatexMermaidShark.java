// Stand-in for Changed: LatexMermaidShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMermaidShark extends ChangedEntity {
    public LatexMermaidShark(EntityType<? extends LatexMermaidShark> type, Level level) {
        super(type, level);
    }
}
