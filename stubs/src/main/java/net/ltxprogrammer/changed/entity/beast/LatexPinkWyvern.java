// Stand-in for Changed: LatexPinkWyvern, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexPinkWyvern extends ChangedEntity {
    public LatexPinkWyvern(EntityType<? extends LatexPinkWyvern> type, Level level) {
        super(type, level);
    }
}
