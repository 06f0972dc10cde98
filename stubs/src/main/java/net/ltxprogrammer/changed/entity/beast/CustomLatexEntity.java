// Stand-in for Changed: CustomLatexEntity, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class CustomLatexEntity extends ChangedEntity {
    public CustomLatexEntity(EntityType<? extends CustomLatexEntity> type, Level level) {
        super(type, level);
    }

    /** The custom form works out its own size, its body's (Changed's custom latex), without ChangedEntity's. */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return ChangedEntities.CUSTOM_LATEX.get().m_20680_();
    }
}
