// Stand-in for Changed Addon: LatexCheetahFemale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexCheetahFemale extends ChangedEntity {
    public LatexCheetahFemale(EntityType<? extends LatexCheetahFemale> type, Level level) {
        super(type, level);
    }
}
