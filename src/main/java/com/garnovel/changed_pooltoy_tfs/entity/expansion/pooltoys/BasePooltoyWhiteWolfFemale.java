/*
 * Builds a pooltoy version of the female white wolf. It reports TransfurMode.NONE and defers its
 * color and per-tick behavior to ExpandedPooltoyBehavior. Health is tied to the value captured in
 * setAttributes, which m_7378_ writes back and then clamps against. The pose fields carry state
 * from one variantTick to the next, which is how a stance change becomes a one-tick spring value.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyWhiteWolfFemale extends net.ltxprogrammer.changed.entity.beast.WhiteWolfFemale implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;
    /**
     * Starts at STANDING, so the first tick spent crouching already counts as a
     * STANDING-to-CROUCHING switch.
     */
    private net.minecraft.world.entity.Pose pooltoyLastPose = net.minecraft.world.entity.Pose.STANDING;
    private float pooltoySpring;
    /**
     * 0.0 until setAttributes runs; no code here checks for that before m_7378_ uses it.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyWhiteWolfFemale(EntityType<? extends BasePooltoyWhiteWolfFemale> type, Level level) {
        super(type, level);
    }

    public net.ltxprogrammer.changed.entity.TransfurMode getTransfurMode() {
        return net.ltxprogrammer.changed.entity.TransfurMode.NONE;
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
        // Keeps the result for later use by m_7378_; the parent's setup has already run on the map
        // by this point.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributeMap);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Applied after super.m_7378_, so the captured value takes precedence over what that call
        // leaves for Attributes.f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamps by passing the smaller of m_21223_() and m_21233_() to m_21153_. For example,
        // with 30 and 20 it passes 20.
        this.m_21153_(java.lang.Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(net.ltxprogrammer.changed.entity.TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        // Exposes the value computed in variantTick: -0.7, 0.7 or 0.
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        net.minecraft.world.entity.Pose pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        this.pooltoySpring = this.pooltoyLastPose == net.minecraft.world.entity.Pose.STANDING && pose == net.minecraft.world.entity.Pose.CROUCHING ? -0.7f : (this.pooltoyLastPose == net.minecraft.world.entity.Pose.CROUCHING && pose == net.minecraft.world.entity.Pose.STANDING ? 0.7f : 0.0f);
        // Recorded before the parent tick runs, and only after the comparison that needs the
        // previous value.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // Called after super.variantTick, so the shared logic sees this tick's spring and parent
        // state.
        ExpandedPooltoyBehavior.tick(this);
    }
}
