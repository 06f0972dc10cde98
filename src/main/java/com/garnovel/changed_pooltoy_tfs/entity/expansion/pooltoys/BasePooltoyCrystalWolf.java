/*
 * Turns the CrystalWolf mob into a pooltoy variant. It fixes its transfur mode at NONE and passes
 * color, attribute and per-tick work to the shared ExpandedPooltoyBehavior helpers. It also turns
 * pose changes into a one-tick vertical spring value. setAttributes stores the helper's result in
 * pooltoyMaxHealth, and m_7378_ applies that stored value again, so setAttributes must run first
 * for the field to hold anything but 0.0.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.CrystalWolf;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyCrystalWolf extends CrystalWolf implements ExpandedPooltoy {
    /**
     * Base factor for all three axes in BasePooltoyCrystalWolfRenderer.scale, which squashes and
     * stretches around it.
     */
    public static final float SCALE = 1.3F;
    /**
     * Starts as STANDING, so a mob whose first tick finds it crouching gets the -0.7 squash right
     * away.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Rewritten on every variantTick to -0.7, 0.7 or 0.0, so it is nonzero only on the tick a pose
     * change is seen.
     */
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes has run.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyCrystalWolf(EntityType<? extends BasePooltoyCrystalWolf> type, Level level) {
        super(type, level);
    }

    /**
     * Fixed at NONE for every instance, whatever its state.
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
        // Runs after the superclass has read the tag, so pooltoyMaxHealth is applied last.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamp step: if m_21223_ gives 30 and m_21233_ gives 20, the value passed on is 20. A
        // smaller value such as 12 is passed on unchanged.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause transfurCause) {
        // Delegated wholly to the shared helper, as in the other pooltoy entities here.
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
        // The pose is stored only after the comparison. Crouching and holding it gives -0.7 on the
        // first tick, then 0.0 on each later tick.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // Shared pooltoy behavior runs after the superclass tick and after pooltoySpring is set.
        ExpandedPooltoyBehavior.tick(this);
    }
}
