// Stand-in for Changed: LatexSquidDogMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.GenderedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexSquidDogMale extends ChangedEntity implements GenderedEntity {
    public LatexSquidDogMale(EntityType<? extends LatexSquidDogMale> type, Level level) {
        super(type, level);
    }

    public Gender getGender() {
        return Gender.MALE;
    }
}
