/*
 * Defines a gnoll taur variant that never transfurs, carries its own max health value and tracks a
 * one-tick spring offset on crouch changes. setAttributes stores a value from
 * ExpandedPooltoyBehavior.attributes, and m_7378_ restores it after the superclass reads saved
 * data. variantTick updates the pose record, then runs the superclass tick and
 * ExpandedPooltoyBehavior.tick. Colour selection is delegated to ExpandedPooltoyBehavior.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexGnollTaur;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGnollTaur extends LatexGnollTaur implements ExpandedPooltoy {
    /**
     * Base size factor the renderer combines with the spring squash on each axis.
     */
    public static final float SCALE = 1.3F;

    /**
     * Defaults to STANDING, so a first tick spent crouching yields a -0.7 offset.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Captured in setAttributes; it is 0.0 until then, and m_7378_ writes it as-is.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyGnollTaur(EntityType<? extends BasePooltoyGnollTaur> type, Level level) {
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
        // Ordered after super.setAttributes, so the helper sees the map the superclass has already
        // processed.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Placed after super.m_7378_, so it replaces any value loaded from the tag with
        // pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_(), read after the line above; e.g. 40
        // against 24 passes 24, while 15 against 24 is left at 15.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        // Returns -0.7, 0.7 or 0.0, as most recently set by variantTick.
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Spring down when starting to crouch, up when standing back up
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Refreshed each tick, so the ±0.7 holds for only the tick where crouching starts or ends,
        // then drops back to 0.0.
        this.pooltoyLastPose = pose;
        // The spring value is set first, so these calls see this tick's offset through
        // getVerticalSpringOffset.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
