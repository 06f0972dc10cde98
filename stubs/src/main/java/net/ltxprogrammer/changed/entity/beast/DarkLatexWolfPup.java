// Stand-in for Changed: DarkLatexWolfPup, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkLatexWolfPup extends ChangedEntity {
    public DarkLatexWolfPup(EntityType<? extends DarkLatexWolfPup> type, Level level) {
        super(type, level);
    }
}
