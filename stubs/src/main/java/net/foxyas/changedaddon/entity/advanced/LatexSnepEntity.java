// Stand-in for Changed Addon: LatexSnepEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class LatexSnepEntity extends ChangedEntity {
    public Gender gender = Gender.FEMALE;

    public LatexSnepEntity(EntityType<? extends LatexSnepEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }

    public Gender getGender() {
        return this.gender;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }
}
