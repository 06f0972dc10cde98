// Stand-in for Changed: SniperDog, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SniperDog extends ChangedEntity {
    public SniperDog(EntityType<? extends SniperDog> type, Level level) {
        super(type, level);
    }
}
