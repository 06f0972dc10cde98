/*
 * Pooltoy form of LatexWatermelonCat with transfur disabled through TransfurMode.NONE. Its
 * attributes, transfur colour and extra tick logic come from ExpandedPooltoyBehavior.
 * setAttributes caches the value from ExpandedPooltoyBehavior.attributes, and m_7378_ sets
 * Attributes.f_22276_ to it again once the superclass has read the tag. Each variantTick also sets
 * a spring offset from the change in pose between ticks.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexWatermelonCat;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_watermelon_cat extends LatexWatermelonCat implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    /**
     * Pose from the previous tick, starting at STANDING, so a first tick spent crouching counts as
     * a change and gives -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public pooltoy_watermelon_cat(EntityType<? extends pooltoy_watermelon_cat> type, Level level) {
        super(type, level);
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
    }

    public boolean m_6040_() {
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // Read by m_7378_. Until setAttributes runs it holds 0.0, which m_7378_ would apply as it
        // is.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // The value given to m_21153_ never exceeds m_21233_() as read after the reset above.
        m_21153_(Math.min(m_21223_(), m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        // Springy bounce when switching between standing and crouching
        Pose currentPose = m_20089_();
        // Worked case: going from STANDING to CROUCHING gives -0.7, the opposite gives 0.7, and
        // staying put or any other pose pair gives 0.0, so the offset is zero again on the
        // following tick.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING
                ? -0.7F
                : pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = currentPose;
        super.variantTick(level);
        // The shared pooltoy tick runs last, after the spring update and the superclass tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
