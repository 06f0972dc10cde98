/*
 * Defines the medusa cat inflatable pooltoy. Its attribute block is the same three-value cat setup
 * as the hypno cat, layered over the parent's setAttributes. Only the colour constants distinguish
 * it. getTransfurColor delegates to getBackColor, and the mode is fixed at NONE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.pooltoy;

import com.garnovel.changed_pooltoy_tfs.entity.AbstractInflatablePooltoy;

import net.ltxprogrammer.changed.entity.EntityColorProvider;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class pooltoy_medusa_cat extends AbstractInflatablePooltoy implements EntityColorProvider
{
    /**
     * Holds 1.3F, matching the other pooltoy classes.
     */
    public static final float SCALE = 1.3F;

    public pooltoy_medusa_cat(EntityType<? extends pooltoy_medusa_cat> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void setAttributes(AttributeMap attributes)
    {
        // The parent setup comes first. The entries not set below, such as air capacity and fall
        // resistance, keep the parent's values.
        super.setAttributes(attributes);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.0);
        // The 0.95 swim value is shared only with the other cat classes.
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(0.95);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(16.0D);
    }

    @Override
    public TransfurMode getTransfurMode()
    {
        // Fixed at NONE.
        return TransfurMode.NONE;
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause)
    {
        // Every cause gets the same back colour.
        return getBackColor();
    }

    public Color3 getBackColor()
    {
        return Color3.fromInt(0xFFDB4F);
    }

    public Color3 getFrontColor()
    {
        // Independent of the transfur colour.
        return Color3.fromInt(0x393939);
    }
}
