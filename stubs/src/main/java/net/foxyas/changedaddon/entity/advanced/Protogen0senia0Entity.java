// Stand-in for Changed Addon: Protogen0senia0Entity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Protogen0senia0Entity extends ChangedEntity {
    public Protogen0senia0Entity(EntityType<? extends Protogen0senia0Entity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }
}
