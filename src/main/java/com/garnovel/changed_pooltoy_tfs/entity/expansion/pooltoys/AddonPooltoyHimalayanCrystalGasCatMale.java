/*
 * Gives CrystalGasCatMaleEntity pooltoy behaviour. It returns no transfur mode, sends its color
 * and shared per-tick logic to ExpandedPooltoyBehavior, and keeps a max-health value plus a spring
 * triggered by pose changes. setAttributes records the max health that
 * ExpandedPooltoyBehavior.attributes returns, and m_7378_ reapplies it after the parent has read
 * the tag. variantTick compares the current pose with the one from the previous tick to set the
 * spring for that tick only.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.CrystalGasCatMaleEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class AddonPooltoyHimalayanCrystalGasCatMale extends CrystalGasCatMaleEntity implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;
    /**
     * Because it begins as STANDING, crouching on the very first tick is treated as a
     * stand-to-crouch change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyHimalayanCrystalGasCatMale(EntityType<? extends AddonPooltoyHimalayanCrystalGasCatMale> type, Level level) { super(type, level); }

    public TransfurMode getTransfurMode() { return TransfurMode.NONE; }

    public boolean m_6040_() { return true; }

    public MobType m_6336_() { return MobType.f_21640_; }

    @Override
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // Kept for m_7378_, which applies it after loading; the field holds 0.0 until this method
        // has run.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Set after the parent load so the value from setAttributes replaces the loaded one, and
        // the next call receives min(m_21223_(), m_21233_()).
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) { return ExpandedPooltoyBehavior.transfurColor(this, cause); }

    public float getVerticalSpringOffset() { return this.pooltoySpring; }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();

        // A standing-to-crouching flip gives -0.7 and a crouching-to-standing flip gives 0.7; any
        // tick without a flip, including the one right after, sets 0.
        if (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING)
            this.pooltoySpring = -0.7F;
        else if (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING)
            this.pooltoySpring = 0.7F;
        else
            this.pooltoySpring = 0.0F;

        // Updated before the parent and shared ticks, so the next tick compares against this one's
        // pose.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
