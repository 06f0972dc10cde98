/*
 * Defines one inflatable pooltoy entity on top of AbstractInflatablePooltoy. The constructor only
 * forwards to the parent. setAttributes applies five fixed values after the parent's own attribute
 * setup. Two colour getters return fixed Color3 values, and getTransfurColor reuses the back
 * colour for every cause.
 */
package com.garnovel.changed_pooltoy_tfs.entity.pooltoy;

import com.garnovel.changed_pooltoy_tfs.entity.AbstractInflatablePooltoy;

import net.ltxprogrammer.changed.entity.EntityColorProvider;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class pooltoy_blood_cell_wolf_female extends AbstractInflatablePooltoy implements EntityColorProvider
{
    /**
     * Holds 1.3F, the same value every pooltoy class in this package declares, so change them
     * together if they are meant to match.
     */
    public static final float SCALE = 1.3F;

    public pooltoy_blood_cell_wolf_female(EntityType<? extends pooltoy_blood_cell_wolf_female> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void setAttributes(AttributeMap attributes)
    {
        // The parent setup runs first, so the five values below are applied after whatever it sets
        // for the same entries.
        super.setAttributes(attributes);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.05);
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(0.75);
        // AIR_CAPACITY, FALL_RESISTANCE and SWIM_SPEED are fetched through get() on registry
        // objects, so they must already be registered when this runs.
        attributes.m_22146_(ChangedAttributes.AIR_CAPACITY.get()).m_22100_(7.5);
        attributes.m_22146_(ChangedAttributes.FALL_RESISTANCE.get()).m_22100_(2.5);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(16.0D);
    }

    @Override
    public TransfurMode getTransfurMode()
    {
        return TransfurMode.NONE;
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause)
    {
        // The cause argument is ignored, so editing getBackColor also changes the transfur colour.
        return getBackColor();
    }

    public Color3 getBackColor()
    {
        return Color3.fromInt(0xF7F7F7);
    }

    public Color3 getFrontColor()
    {
        // Not reached from getTransfurColor, so changing it leaves the transfur colour as it is.
        return Color3.fromInt(0xC83E46);
    }
}
