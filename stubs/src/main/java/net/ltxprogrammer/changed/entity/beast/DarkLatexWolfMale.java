// Stand-in for Changed: DarkLatexWolfMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.GenderedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkLatexWolfMale extends ChangedEntity implements GenderedEntity {
    public DarkLatexWolfMale(EntityType<? extends DarkLatexWolfMale> type, Level level) {
        super(type, level);
    }

    public Gender getGender() {
        return Gender.MALE;
    }
}
