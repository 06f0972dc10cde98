/*
 * Pooltoy form of LatexStiger that turns transfur off with TransfurMode.NONE and sends attribute
 * setup, transfur colour and its extra per-tick work through ExpandedPooltoyBehavior. The
 * attribute value chosen in setAttributes is stored and written back after the superclass's
 * m_7378_. variantTick compares the pose with the one from the previous tick to produce a one-tick
 * spring offset, exposed through getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_stiger extends LatexStiger implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    /**
     * Last pose recorded by variantTick. It starts at STANDING, so spawning already crouched gives
     * a -0.7 bounce on the first tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public pooltoy_stiger(EntityType<? extends pooltoy_stiger> type, Level level) {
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
        // Stays 0.0 when m_7378_ runs before setAttributes has been called, and that 0.0 is then
        // written to the attribute.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Hands m_21153_ the lower of m_21223_() and m_21233_(), both read after the base value
        // was reset.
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
        // Example: STANDING then CROUCHING gives -0.7, CROUCHING then STANDING gives 0.7, and an
        // unchanged pose or any other pair gives 0.0, so the offset lasts a single tick.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING
                ? -0.7F
                : pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        // Stored before the superclass tick, so the next call compares against the pose read at
        // the start of this one.
        pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
