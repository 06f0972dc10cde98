// Stand-in for Changed: CrystalWolfHorned, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CrystalWolfHorned extends ChangedEntity {
    public CrystalWolfHorned(EntityType<? extends CrystalWolfHorned> type, Level level) {
        super(type, level);
    }
}
