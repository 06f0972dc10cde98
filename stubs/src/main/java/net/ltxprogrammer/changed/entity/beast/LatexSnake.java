// Stand-in for Changed: LatexSnake, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexSnake extends ChangedEntity {
    public LatexSnake(EntityType<? extends LatexSnake> type, Level level) {
        super(type, level);
    }
}
