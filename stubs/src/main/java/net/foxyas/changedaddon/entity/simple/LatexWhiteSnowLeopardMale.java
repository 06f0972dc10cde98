// Stand-in for Changed Addon: LatexWhiteSnowLeopardMale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexWhiteSnowLeopardMale extends ChangedEntity {
    public LatexWhiteSnowLeopardMale(EntityType<? extends LatexWhiteSnowLeopardMale> type, Level level) {
        super(type, level);
    }
}
