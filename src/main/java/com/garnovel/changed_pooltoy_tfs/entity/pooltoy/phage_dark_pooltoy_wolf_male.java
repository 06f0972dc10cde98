/*
 * Defines a phage dark pooltoy wolf male entity. AbstractInflatablePooltoy does the base setup,
 * setAttributes adds four fixed attribute values, getTransfurMode returns NONE, and the color
 * getters supply the colors, with getTransfurColor reusing the back one. All values equal those of
 * phage_dark_pooltoy_wolf_female, so the two classes need to change together.
 */
package com.garnovel.changed_pooltoy_tfs.entity.pooltoy;

import com.garnovel.changed_pooltoy_tfs.entity.AbstractInflatablePooltoy;

import net.ltxprogrammer.changed.entity.EntityColorProvider;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class phage_dark_pooltoy_wolf_male extends AbstractInflatablePooltoy implements EntityColorProvider{

     public static final float SCALE = 1.3F;
    public phage_dark_pooltoy_wolf_male(EntityType<? extends phage_dark_pooltoy_wolf_male> type, Level level) {
        super(type, level);
    }



    @Override
    protected void setAttributes(AttributeMap attributes) {
        // Must run before the writes that follow, so those come after the superclass's.
        super.setAttributes(attributes);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.05D);
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_( 0.75D);
        attributes.m_22146_(ChangedAttributes.FALL_RESISTANCE.get()).m_22100_(2.5D);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(16.0f);
    }

    @Override
    public net.ltxprogrammer.changed.entity.TransfurMode getTransfurMode() {
        return net.ltxprogrammer.changed.entity.TransfurMode.NONE;}

    @Override
    public Color3 getTransfurColor(net.ltxprogrammer.changed.entity.TransfurCause cause) {
        return getBackColor();}

    @Override
    public Color3 getBackColor() {
        return Color3.fromInt(0x2f2f2f);}//colore primario wolf

    @Override
    public Color3 getFrontColor() {
        // 0xffffff replaces the 0xdbdbdb front value of dark_pooltoy_wolf_male. The back value
        // above is the same in both classes.
        return Color3.fromInt(0xffffff);}//colore secondario wolf

}
