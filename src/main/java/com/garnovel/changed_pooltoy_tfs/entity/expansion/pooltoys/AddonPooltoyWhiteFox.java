/*
 * Pooltoy variant of WhiteFoxEntity with transfur disabled and attribute, colour and tick handling
 * passed to ExpandedPooltoyBehavior. The max-health figure from setAttributes is cached and forced
 * back onto the attribute after m_7378_. variantTick compares poses across ticks to produce a
 * one-tick spring value.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.WhiteFoxEntity;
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

public class AddonPooltoyWhiteFox extends WhiteFoxEntity implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    /**
     * Initial STANDING means an entity first ticked while CROUCHING gets -0.7 on that tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * 0.0 until setAttributes runs, and it is written to the attribute as is.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyWhiteFox(EntityType<? extends AddonPooltoyWhiteFox> type, Level level) {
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
        // Comes after super.m_7378_ so the cached figure wins over what the parent applied to
        // f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamps m_21223_ to m_21233_; for example 22 with a cap of 16 becomes 16, while 12 is
        // untouched.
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
        // Nonzero only on the tick the pose switches between STANDING and CROUCHING; holding any
        // pose returns it to 0 on the next tick.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = currentPose;
        // Set before the parent and behaviour ticks run, so getVerticalSpringOffset already gives
        // this tick's value to both.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
