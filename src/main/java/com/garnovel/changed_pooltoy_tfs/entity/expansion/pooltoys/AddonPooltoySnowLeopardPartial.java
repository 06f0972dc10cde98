/*
 * Pooltoy variant of SnowLeopardPartialEntity that turns transfur off and hands attribute setup,
 * transfur colour and per-tick work to ExpandedPooltoyBehavior. It keeps the max-health value that
 * setAttributes gets from that behaviour and re-applies it after m_7378_. variantTick also
 * compares poses between ticks to produce a one-tick spring offset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.partials.SnowLeopardPartialEntity;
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

public class AddonPooltoySnowLeopardPartial extends SnowLeopardPartialEntity implements ExpandedPooltoy {
    /**
     * Shared with AddonPooltoySnowLeopardPartialRenderer, which centres its three scale values on
     * it.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starts as STANDING, so an entity whose first ticked pose is CROUCHING gets the -0.7 spring
     * on that first tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes runs, and m_7378_ writes whatever value it holds into the
     * attribute.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoySnowLeopardPartial(EntityType<? extends AddonPooltoySnowLeopardPartial> type, Level level) {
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
        // Runs after super.m_7378_ so the stored value replaces whatever the parent set for
        // f_22276_ from the tag.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamps m_21223_ to m_21233_: 30 against a cap of 20 becomes 20, while 10 stays 10.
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
        // Nonzero only on the tick the pose flips between STANDING and CROUCHING. The next tick
        // sees equal poses and resets it to 0, and changes involving any other pose always give 0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = currentPose;
        // The spring and last pose are updated first, so getVerticalSpringOffset already returns
        // this tick's value during the parent tick and ExpandedPooltoyBehavior.tick.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
