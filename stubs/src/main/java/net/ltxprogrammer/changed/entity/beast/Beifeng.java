// Stand-in for Changed: Beifeng, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Beifeng extends ChangedEntity {
    public Beifeng(EntityType<? extends Beifeng> type, Level level) {
        super(type, level);
    }
}
