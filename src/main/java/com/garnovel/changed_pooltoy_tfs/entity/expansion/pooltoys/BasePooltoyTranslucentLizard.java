/*
 * Turns LatexTranslucentLizard into an ExpandedPooltoy that reports TransfurMode.NONE, returns
 * true from m_6040_ and returns MobType.f_21640_ from m_6336_. It hands transfur colour and an
 * extra tick step to ExpandedPooltoyBehavior. A double derived by the helper is captured in
 * setAttributes and reapplied to f_22276_ whenever m_7378_ runs. Pose tracking across ticks
 * produces the value that getVerticalSpringOffset returns.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexTranslucentLizard;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyTranslucentLizard extends LatexTranslucentLizard implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;
    /**
     * Begins as STANDING, so if the first tick already finds CROUCHING, it counts as a
     * stand-to-crouch change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyTranslucentLizard(EntityType<? extends BasePooltoyTranslucentLizard> type, Level level) {
        super(type, level);
    }

    @Override
    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // This runs after the parent's m_7378_, so whatever that call put on f_22276_ is replaced
        // by the stored value.
        m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_() to m_21153_, read after f_22276_ was
        // updated. Readings of 30 and 20 pass 20, and readings of 12 and 20 pass 12.
        m_21153_(Math.min(m_21223_(), m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
            : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
