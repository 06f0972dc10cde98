/*
 * Turns CustomLatexEntity into a pooltoy variant. It fixes transfur mode at NONE and routes color,
 * attributes and per-tick behavior through ExpandedPooltoyBehavior. It also turns pose transitions
 * into a vertical spring value that lasts one tick. setAttributes must run before m_7378_: it
 * fills pooltoyMaxHealth, which m_7378_ applies again after the superclass read, and until then
 * the field is 0.0.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.CustomLatexEntity;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyCustom extends CustomLatexEntity implements ExpandedPooltoy {
    /**
     * Shared base factor for BasePooltoyCustomRenderer.scale on all three axes.
     */
    public static final float SCALE = 1.3F;
    /**
     * STANDING by default, so a mob crouched on its first tick squashes at once.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Recomputed every tick; only the tick of a pose change yields -0.7 or 0.7.
     */
    private float pooltoySpring;
    /**
     * 0.0 until setAttributes assigns the helper's result.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyCustom(EntityType<? extends BasePooltoyCustom> type, Level level) {
        super(type, level);
    }

    /**
     * Constant NONE for this class.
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
        // After the superclass read, so pooltoyMaxHealth is the value applied last.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamp example: m_21223_ of 40 with m_21233_ of 20 passes 20. A value of 15 passes
        // through as 15.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause transfurCause) {
        // Color comes entirely from the shared helper.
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
        // Stored after comparing, so crouch, hold and stand yields -0.7, then 0.0 while held, then
        // 0.7, then 0.0.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // Shared tick runs last, after the superclass tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
