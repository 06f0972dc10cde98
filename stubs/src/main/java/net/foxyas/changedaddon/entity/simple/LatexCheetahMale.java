// Stand-in for Changed Addon: LatexCheetahMale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexCheetahMale extends ChangedEntity {
    public LatexCheetahMale(EntityType<? extends LatexCheetahMale> type, Level level) {
        super(type, level);
    }
}
