/*
 * Turns the BlueLizard entity into a pooltoy variant. It has transfur mode NONE and fixed
 * overrides for m_6040_ and m_6336_, and it hands colour, attribute setup and per-tick work to
 * ExpandedPooltoyBehavior. setAttributes records a limit value that m_7378_ reapplies after the
 * parent has read its tag. variantTick turns a change in pose into a one-tick spring impulse,
 * which getVerticalSpringOffset reports.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.BlueLizard;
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

public class AddonPooltoyBlueLizard extends BlueLizard implements ExpandedPooltoy {
    /**
     * This is the same 1.3 factor that the matching renderer hard-codes in scale.
     */
    public static final float SCALE = 1.3F;
    /**
     * Starts as STANDING, so an entity that is crouching on its first tick counts as a STANDING to
     * CROUCHING change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes runs, and m_7378_ applies whatever value it holds at that
     * point.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyBlueLizard(EntityType<? extends AddonPooltoyBlueLizard> type, Level level) {
        // The raw cast lets the narrower type parameter pass to the parent constructor.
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
        // Runs after the parent has loaded the tag, so the value from setAttributes replaces any
        // base value restored from it.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Caps the value from m_21223_ at m_21233_, so a saved value above the limit just applied
        // is cut down to it.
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
        // Example: STANDING to CROUCHING gives -0.7, CROUCHING to STANDING gives 0.7, and any
        // other pair, including no change, gives 0. A nonzero value therefore lasts exactly one
        // tick.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // The pose is updated before the parent tick, so anything that runs inside
        // super.variantTick already sees the current pose as the last one.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // Shared pooltoy behaviour runs after the parent tick and after the spring has been set.
        ExpandedPooltoyBehavior.tick(this);
    }
}
