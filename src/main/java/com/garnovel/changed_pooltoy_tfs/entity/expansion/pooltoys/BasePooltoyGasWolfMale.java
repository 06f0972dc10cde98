/*
 * Defines a gas wolf male variant that never transfurs, keeps its own max health value and tracks
 * a short spring offset when its pose changes. setAttributes captures a value from
 * ExpandedPooltoyBehavior.attributes, and m_7378_ writes it back after the superclass has read
 * saved data. variantTick records pose transitions, then hands off to the superclass and to
 * ExpandedPooltoyBehavior.tick. Colour selection is delegated to ExpandedPooltoyBehavior.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.GasWolfMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGasWolfMale extends GasWolfMale implements ExpandedPooltoy {
    /**
     * Base size factor read by the renderer, which adds or subtracts the spring squash from it per
     * axis.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starts as STANDING, so a mob whose first tick is spent crouching gets a -0.7 offset on that
     * tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Filled by setAttributes; until that runs it holds the default 0.0, and m_7378_ writes
     * whatever it holds.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyGasWolfMale(EntityType<? extends BasePooltoyGasWolfMale> type, Level level) {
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
        // Runs after super.setAttributes, so ExpandedPooltoyBehavior.attributes sees the map after
        // the superclass has handled it.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Applied after super.m_7378_, so any value restored from the tag is replaced by
        // pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_(), read after the line above; e.g. 30
        // against 20 passes 20, while 12 against 20 passes 12 unchanged.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        // Returns -0.7, 0.7 or 0.0, whichever the most recent variantTick set.
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Spring down when starting to crouch, up when standing back up
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Overwritten every tick, so a ±0.7 value lasts only for the one tick on which the pose
        // changes; the next tick falls back to 0.0 unless the pose flips again.
        this.pooltoyLastPose = pose;
        // The offset is set before these calls, so anything in them that reads
        // getVerticalSpringOffset sees this tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
