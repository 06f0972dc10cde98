/*
 * Turns the DarkLatexDoubleYufeng mob into a pooltoy variant. Its transfur mode is NONE, and
 * color, attribute and per-tick work go to the shared ExpandedPooltoyBehavior helpers. It also
 * records pose transitions as a one-tick vertical spring value. pooltoyMaxHealth comes from
 * setAttributes and is applied again in m_7378_ after the superclass read, so setAttributes must
 * run first or the applied value is 0.0.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.DarkLatexDoubleYufeng;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyDarkDoubleYufeng extends DarkLatexDoubleYufeng implements ExpandedPooltoy {
    /**
     * Base scale used on every axis by BasePooltoyDarkDoubleYufengRenderer.scale, before the
     * spring offset.
     */
    public static final float SCALE = 1.3F;
    /**
     * Begins as STANDING, so a mob that first ticks while crouching gets -0.7 straight away.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Overwritten each tick; it holds -0.7 or 0.7 only on the tick of a pose change.
     */
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes stores the helper's result.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyDarkDoubleYufeng(EntityType<? extends BasePooltoyDarkDoubleYufeng> type, Level level) {
        super(type, level);
    }

    /**
     * NONE regardless of state.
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
        // Ordered after the superclass call so pooltoyMaxHealth is applied last.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamp example: m_21223_ at 22 with m_21233_ at 18 passes 18. A value of 10 passes
        // unchanged.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause transfurCause) {
        // Shared helper makes the whole color decision.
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
        // The comparison must read the old pose before this update. Swapping the two steps would
        // always compare equal poses and leave the spring at 0.0.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // Runs after the superclass tick, with pooltoySpring already set for this tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
