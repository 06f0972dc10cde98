// Stand-in for Changed: LatexMimicPlant, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMimicPlant extends ChangedEntity {
    public LatexMimicPlant(EntityType<? extends LatexMimicPlant> type, Level level) {
        super(type, level);
    }
}
