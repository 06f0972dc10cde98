// Stand-in for Changed: LatexGoldenDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexGoldenDragon extends ChangedEntity {
    public LatexGoldenDragon(EntityType<? extends LatexGoldenDragon> type, Level level) {
        super(type, level);
    }
}
