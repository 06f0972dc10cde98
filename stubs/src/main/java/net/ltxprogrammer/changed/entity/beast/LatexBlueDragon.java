// Stand-in for Changed: LatexBlueDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexBlueDragon extends ChangedEntity {
    public LatexBlueDragon(EntityType<? extends LatexBlueDragon> type, Level level) {
        super(type, level);
    }
}
