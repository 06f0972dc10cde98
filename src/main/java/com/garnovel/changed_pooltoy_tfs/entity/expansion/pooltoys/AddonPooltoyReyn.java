/*
 * Turns Reyn into a pooltoy variant with TransfurMode NONE. It saves the pooltoy max health from
 * attribute setup and restores it after every load. The transfur colour comes from
 * ExpandedPooltoyBehavior. Each tick it sets a bounce that lasts one tick when the pose changes
 * between standing and crouching, then runs the parent tick and the shared pooltoy tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.ReynEntity;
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

public class AddonPooltoyReyn extends ReynEntity implements ExpandedPooltoy {
    /**
     * Base scale that the Reyn renderer multiplies with its spring squash and stretch.
     */
    public static final float SCALE = 1.3F;
    /**
     * Begins as STANDING, so crouching on the first tick already triggers the downward bounce.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Holds ±0.7 for one tick after a pose change and 0 otherwise.
     */
    private float pooltoySpring;
    /**
     * Is 0.0 until setAttributes assigns it, and the load path copies it into the attribute.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyReyn(EntityType<? extends AddonPooltoyReyn> type, Level level) {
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
        // Saves the result of ExpandedPooltoyBehavior.attributes for the load path to reapply.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // The parent load runs first so that the pooltoy value overwrites what it restores.
        super.m_7378_(tag);
        // Reapply the pooltoy max health after loading and clamp the current health to it
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Example: a stored health of 40 with a max of 20 becomes 20, and a stored health of 5 is
        // kept.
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
        // Example: STANDING then CROUCHING gives -0.7, CROUCHING then STANDING gives 0.7, and a
        // pose held across ticks gives 0. Passing through another pose, such as SWIMMING, gives 0
        // and breaks the pair.
        var pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        this.pooltoySpring =
                this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                        this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Saved before the parent tick, so the next call compares against this tick's pose.
        this.pooltoyLastPose = pose;
        // The spring is set before both calls, so any read of getVerticalSpringOffset inside them
        // sees the current tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
