// Stand-in for Changed Addon: LatexKitsuneFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class LatexKitsuneFemaleEntity extends ChangedEntity {
    public LatexKitsuneFemaleEntity(EntityType<? extends LatexKitsuneFemaleEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }
}
