// Stand-in for Changed: GasWolfFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.GenderedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GasWolfFemale extends ChangedEntity implements GenderedEntity {
    public GasWolfFemale(EntityType<? extends GasWolfFemale> type, Level level) {
        super(type, level);
    }

    public Gender getGender() {
        return Gender.FEMALE;
    }
}
