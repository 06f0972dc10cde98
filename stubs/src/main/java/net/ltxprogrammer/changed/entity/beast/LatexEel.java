// Stand-in for Changed: LatexEel, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexEel extends ChangedEntity {
    public LatexEel(EntityType<? extends LatexEel> type, Level level) {
        super(type, level);
    }
}
