// Stand-in for Changed Addon: SnowLeopardPartialEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.partials;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SnowLeopardPartialEntity extends ChangedEntity {
    public SnowLeopardPartialEntity(EntityType<? extends SnowLeopardPartialEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }
}
