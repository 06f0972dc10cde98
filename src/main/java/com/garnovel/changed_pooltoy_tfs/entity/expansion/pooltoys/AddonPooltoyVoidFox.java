/*
 * Pooltoy variant of VoidFoxEntity with transfur turned off. Attribute setup, transfur colour and
 * per-tick work go to ExpandedPooltoyBehavior. The max-health figure from setAttributes is stored
 * and re-applied after m_7378_. variantTick turns pose transitions into a spring value that lasts
 * one tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.bosses.VoidFoxEntity;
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

public class AddonPooltoyVoidFox extends VoidFoxEntity implements ExpandedPooltoy {
    /**
     * Used by AddonPooltoyVoidFoxRenderer as the base of its three scale values.
     */
    public static final float SCALE = 1.3F;

    /**
     * Default STANDING makes a first ticked pose of CROUCHING register as a crouch.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * 0.0 until setAttributes stores the ExpandedPooltoyBehavior result.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyVoidFox(EntityType<? extends AddonPooltoyVoidFox> type, Level level) {
        super(type, level);
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
    }

    public boolean m_6040_() { return true; }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // After super.m_7378_, so the stored figure overrides what the parent applied to f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamps m_21223_ to the cap from m_21233_; for example 40 with a cap of 24 becomes 24.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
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
        // Only a STANDING and CROUCHING flip gives ±0.7. Any repeated pose or other transition
        // gives 0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = currentPose;
        // Updated before the parent and behaviour ticks so both read this tick's
        // getVerticalSpringOffset.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
