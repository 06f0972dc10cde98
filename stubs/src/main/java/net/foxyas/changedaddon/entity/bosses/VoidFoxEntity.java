// Stand-in for Changed Addon: VoidFoxEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.bosses;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class VoidFoxEntity extends ChangedEntity {
    public VoidFoxEntity(EntityType<? extends VoidFoxEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }
}
