/*
 * Makes the latex snep into a pooltoy variant with TransfurMode NONE. It keeps the pooltoy max
 * health from attribute setup and applies it again after every load. The transfur colour comes
 * from ExpandedPooltoyBehavior. Every tick it records a one-tick bounce on a standing-to-crouching
 * change or the reverse, before the parent tick and the shared pooltoy tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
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

public class AddonPooltoySnep extends LatexSnepEntity implements ExpandedPooltoy {
    /**
     * Base scale for the snep, meant to be combined with a spring squash and stretch at render
     * time.
     */
    public static final float SCALE = 1.3F;
    /**
     * Set to STANDING at first, so an entity that is crouching on its first tick bounces down.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Holds the bounce for one tick, and is set to 0 when the pose repeats or changes to something
     * else.
     */
    private float pooltoySpring;
    /**
     * Defaults to 0.0 until setAttributes runs, and the load path copies it into the attribute.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoySnep(EntityType<? extends AddonPooltoySnep> type, Level level) {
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
        // Keeps the value returned by ExpandedPooltoyBehavior.attributes so it can be reapplied on
        // load.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Called first so that the pooltoy max health overrides whatever the parent load restores.
        super.m_7378_(tag);
        // Reapply the pooltoy max health after loading and clamp the current health to it
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Example: a saved health of 22 against a max of 20 drops to 20, and a saved health of 18
        // is unchanged.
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
        // Example: STANDING then CROUCHING gives -0.7, CROUCHING then STANDING gives 0.7, and the
        // same pose twice gives 0. Going through a different pose, such as SWIMMING, also gives 0.
        var pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        this.pooltoySpring =
                this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                        this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Updated before the parent tick, so the next comparison uses this tick's pose.
        this.pooltoyLastPose = pose;
        // The spring is already set here, so a read of getVerticalSpringOffset during either call
        // sees this tick's bounce.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
