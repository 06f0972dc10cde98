// Stand-in for Changed: LatexPinkYuinDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexPinkYuinDragon extends ChangedEntity {
    public LatexPinkYuinDragon(EntityType<? extends LatexPinkYuinDragon> type, Level level) {
        super(type, level);
    }
}
