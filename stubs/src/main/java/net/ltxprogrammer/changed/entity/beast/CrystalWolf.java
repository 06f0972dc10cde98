// Stand-in for Changed: CrystalWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CrystalWolf extends ChangedEntity {
    public CrystalWolf(EntityType<? extends CrystalWolf> type, Level level) {
        super(type, level);
    }
}
