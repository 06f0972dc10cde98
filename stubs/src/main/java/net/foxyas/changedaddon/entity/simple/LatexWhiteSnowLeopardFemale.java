// Stand-in for Changed Addon: LatexWhiteSnowLeopardFemale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexWhiteSnowLeopardFemale extends ChangedEntity {
    public LatexWhiteSnowLeopardFemale(EntityType<? extends LatexWhiteSnowLeopardFemale> type, Level level) {
        super(type, level);
    }
}
