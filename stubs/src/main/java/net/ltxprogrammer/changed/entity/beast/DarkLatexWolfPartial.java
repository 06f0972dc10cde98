// Stand-in for Changed: DarkLatexWolfPartial, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkLatexWolfPartial extends ChangedEntity {
    public DarkLatexWolfPartial(EntityType<? extends DarkLatexWolfPartial> type, Level level) {
        super(type, level);
    }
}
