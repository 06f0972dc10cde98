// Stand-in for Changed: LatexCrocodile, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexCrocodile extends ChangedEntity {
    public LatexCrocodile(EntityType<? extends LatexCrocodile> type, Level level) {
        super(type, level);
    }
}
