/*
 * Turns BorealisMaleEntity into a pooltoy variant. It has transfur mode NONE and fixed m_6040_ and
 * m_6336_ results, and it hands colour, attribute limit and extra ticking to
 * ExpandedPooltoyBehavior. setAttributes stores the limit value, and m_7378_ reapplies it after
 * the parent reads the tag. variantTick derives a one-tick spring impulse from pose changes, and
 * getVerticalSpringOffset returns it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.BorealisMaleEntity;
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

public class AddonPooltoyBorealisMale extends BorealisMaleEntity implements ExpandedPooltoy {
    /**
     * Equal to the 1.3 factor hard-coded in the renderers' scale methods.
     */
    public static final float SCALE = 1.3F;
    /**
     * Seeded as STANDING, so crouching on the first tick counts as a change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds the value from ExpandedPooltoyBehavior.attributes, and stays 0.0 until setAttributes
     * runs.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyBorealisMale(EntityType<? extends AddonPooltoyBorealisMale> type, Level level) {
        // The raw cast passes the narrower type parameter to the parent constructor.
        super((EntityType) type, level);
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
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after the parent has read the tag, so the stored value overrides any base value
        // restored from it.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Caps the value from m_21223_ at m_21233_, so it never exceeds the limit just set.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    @Override
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Example: STANDING then CROUCHING gives -0.7, CROUCHING then STANDING gives 0.7, and
        // anything else gives 0, so the offset is nonzero for one tick per change.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // Updated before super.variantTick, so the parent's tick already sees this pose as the
        // last one.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // Shared pooltoy behaviour runs after both the spring update and the parent tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
