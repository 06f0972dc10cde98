// Stand-in for Changed: PooltoyWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PooltoyWolf extends ChangedEntity {
    public PooltoyWolf(EntityType<? extends PooltoyWolf> type, Level level) {
        super(type, level);
    }
}
