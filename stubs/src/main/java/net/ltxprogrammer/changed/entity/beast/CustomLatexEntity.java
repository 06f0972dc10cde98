// Stand-in for Changed: CustomLatexEntity, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class CustomLatexEntity extends ChangedEntity {
    public CustomLatexEntity(EntityType<? extends CustomLatexEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose);
    }
}
