/*
 * Defines a gas wolf pup variant that never transfurs, holds its own max health value and records
 * a brief spring offset on pose changes. setAttributes stores a value from
 * ExpandedPooltoyBehavior.attributes, and m_7378_ reapplies it once the superclass has read saved
 * data. variantTick notes pose transitions before calling the superclass and
 * ExpandedPooltoyBehavior.tick. Colour selection is delegated to ExpandedPooltoyBehavior.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.GasWolfPup;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGasWolfPup extends GasWolfPup implements ExpandedPooltoy {
    /**
     * Base size factor used by the renderer, which shifts each axis by the spring squash.
     */
    public static final float SCALE = 1.3F;

    /**
     * Initial value is STANDING, so crouching on the very first tick produces a -0.7 offset.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Set by setAttributes; it stays at its default 0.0 until then, and m_7378_ applies whatever
     * it holds.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyGasWolfPup(EntityType<? extends BasePooltoyGasWolfPup> type, Level level) {
        super(type, level);
    }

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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // Called after super.setAttributes, so the helper reads the map after the superclass has
        // processed it.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after super.m_7378_, so a value loaded from the tag is replaced by
        // pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_(), read after the line above; for example
        // 25 against 18 passes 18, and 10 against 18 passes 10.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        // Holds -0.7, 0.7 or 0.0, as last set by variantTick.
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Spring down when starting to crouch, up when standing back up
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Replaced each tick, so a nonzero value lasts only for the single tick of the transition
        // before returning to 0.0.
        this.pooltoyLastPose = pose;
        // The offset is already set here, so code in these calls that reads
        // getVerticalSpringOffset sees the current tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
