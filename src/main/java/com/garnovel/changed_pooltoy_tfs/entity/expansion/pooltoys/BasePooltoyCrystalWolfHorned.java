/*
 * Turns the CrystalWolfHorned mob into a pooltoy variant. It reports TransfurMode.NONE and hands
 * color, attribute and per-tick work to ExpandedPooltoyBehavior. It also tracks pose transitions
 * to produce a vertical spring value that lasts one tick. pooltoyMaxHealth is filled by
 * setAttributes and applied again in m_7378_, so that order matters: without the earlier
 * setAttributes call the field is still 0.0.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.CrystalWolfHorned;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyCrystalWolfHorned extends CrystalWolfHorned implements ExpandedPooltoy {
    /**
     * BasePooltoyCrystalWolfHornedRenderer.scale uses this as the base scale, then offsets it by
     * the spring on each axis.
     */
    public static final float SCALE = 1.3F;
    /**
     * The default of STANDING means a mob already crouching on its first tick still triggers the
     * -0.7 squash.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Reset every tick, so it keeps -0.7 or 0.7 only for the single tick in which the pose
     * changed.
     */
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes stores the helper's value.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyCrystalWolfHorned(EntityType<? extends BasePooltoyCrystalWolfHorned> type, Level level) {
        super(type, level);
    }

    /**
     * Always NONE for this class.
     */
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
    public void setAttributes(AttributeMap attributeMap) {
        super.setAttributes(attributeMap);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributeMap);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Placed after the superclass call so the stored pooltoyMaxHealth is the last value
        // applied.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamp example: m_21223_ of 25 against m_21233_ of 20 passes 20. A value of 8 passes 8
        // unchanged.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause transfurCause) {
        // No class-specific color logic; the shared helper decides.
        return ExpandedPooltoyBehavior.transfurColor(this, transfurCause);
    }

    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // Squash when starting to crouch, bounce back when standing up again
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING
                ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        // Updating only after the comparison makes each transition fire once. Standing up after a
        // crouch gives 0.7 once, then 0.0.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // Helper tick comes after the superclass tick and after pooltoySpring is updated.
        ExpandedPooltoyBehavior.tick(this);
    }
}
