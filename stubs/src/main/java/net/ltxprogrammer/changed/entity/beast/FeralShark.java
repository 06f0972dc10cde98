// Stand-in for Changed: FeralShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FeralShark extends ChangedEntity {
    public FeralShark(EntityType<? extends FeralShark> type, Level level) {
        super(type, level);
    }

    /** A feral (four-legged) form. */
    @Override
    public EntityShape getEntityShape() {
        return EntityShape.FERAL;
    }
}
