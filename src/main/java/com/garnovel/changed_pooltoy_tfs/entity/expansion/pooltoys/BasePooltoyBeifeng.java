/*
 * Pooltoy form of Beifeng. It sets the transfur mode to NONE, pins m_6040_ to true and m_6336_ to
 * MobType.f_21640_, and sends attributes, transfur colour and per-tick work through the shared
 * ExpandedPooltoyBehavior helpers. setAttributes caches a value, and the tag load in m_7378_
 * writes that value back as an attribute base. Each variantTick sets a one-tick spring pulse
 * before the parent and helper ticks run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.Beifeng;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyBeifeng extends Beifeng implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * Starts as STANDING, so an entity whose first observed pose is CROUCHING gets a -0.7 pulse on
     * that first tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Filled from ExpandedPooltoyBehavior.attributes and stays 0.0 until setAttributes runs.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyBeifeng(EntityType<? extends BasePooltoyBeifeng> type, Level level) {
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
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reapplied after the parent load so the cached value, not anything the parent load set,
        // becomes the base of Attributes.f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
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
        Pose pose = this.m_20089_();
        // STANDING then CROUCHING gives -0.7 and CROUCHING then STANDING gives 0.7. Any other pair
        // gives 0.0, so holding a crouch yields one pulse rather than a steady offset.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f
                : 0.0f;
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
