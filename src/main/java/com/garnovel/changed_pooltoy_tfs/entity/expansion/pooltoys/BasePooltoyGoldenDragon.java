/*
 * Defines a golden dragon variant that never transfurs, holds its own max health value and records
 * a one-tick spring offset when crouching starts or stops. setAttributes keeps a value from
 * ExpandedPooltoyBehavior.attributes, and m_7378_ reapplies it after the superclass loads saved
 * data. variantTick updates the pose record before running the superclass tick and
 * ExpandedPooltoyBehavior.tick. Colour selection goes through ExpandedPooltoyBehavior.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexGoldenDragon;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGoldenDragon extends LatexGoldenDragon implements ExpandedPooltoy {
    /**
     * Base size factor that the renderer adjusts per axis by the spring squash.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starts as STANDING, so crouching on the first tick gives a -0.7 offset straight away.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Written by setAttributes; it stays 0.0 until then, and m_7378_ applies whatever it holds.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyGoldenDragon(EntityType<? extends BasePooltoyGoldenDragon> type, Level level) {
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
        // Runs after super.setAttributes, so the helper reads the map after the superclass has
        // dealt with it.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Follows super.m_7378_, so any value restored from the tag is replaced by
        // pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_(), read after the line above; 50 against
        // 32 passes 32, and 20 against 32 passes 20.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        // Returns -0.7, 0.7 or 0.0, whichever the last variantTick stored.
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Spring down when starting to crouch, up when standing back up
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Updated every tick, so a nonzero offset survives only the one tick of the pose change
        // and then returns to 0.0.
        this.pooltoyLastPose = pose;
        // Because the offset was set above, these calls see the current tick's value through
        // getVerticalSpringOffset.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
