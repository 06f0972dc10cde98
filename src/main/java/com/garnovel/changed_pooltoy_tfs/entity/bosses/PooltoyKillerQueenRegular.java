/*
 * Non-boss pooltoy killer queen: returning false from isQueenBoss selects the player bomb warning
 * in BombManager.mark and keeps it out of QueenBitesTheDust, and its attributes are replaced with
 * fixed values.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class PooltoyKillerQueenRegular extends PooltoyKillerQueen {
    public PooltoyKillerQueenRegular(EntityType<? extends PooltoyKillerQueenRegular> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isQueenBoss() {
        return false;
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        // The parent runs first, so these five base values override whatever it set.
        super.setAttributes(attributes);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(24.0D);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.0D);
        attributes.m_22146_(Attributes.f_22281_).m_22100_(5.0D);
        attributes.m_22146_(Attributes.f_22284_).m_22100_(4.0D);
        attributes.m_22146_(Attributes.f_22278_).m_22100_(0.3D);
    }
}
