/*
 * Turns the male Puro kind into a pooltoy variant with TransfurMode NONE. The pooltoy max health
 * is captured during attribute setup and put back after every load. The transfur colour comes from
 * ExpandedPooltoyBehavior. Each tick sets a one-tick bounce on a standing-to-crouching change or
 * the reverse, before the parent tick and the shared pooltoy tick run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.PuroKindMaleEntity;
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

public class AddonPooltoyPuroKindMale extends PuroKindMaleEntity implements ExpandedPooltoy {
    /**
     * Base scale that the matching renderer multiplies with its spring squash and stretch.
     */
    public static final float SCALE = 1.3F;
    /**
     * Initial STANDING means a first ticked pose of CROUCHING already counts as a transition and
     * bounces down.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Nonzero for a single tick only: the next tick without a pose change sets it to 0.
     */
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes has run, and the load path relies on it afterwards.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyPuroKindMale(EntityType<? extends AddonPooltoyPuroKindMale> type, Level level) {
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
        // Stores the value from ExpandedPooltoyBehavior.attributes for reuse after loading.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // The parent load must run first so that the pooltoy value replaces whatever it restores.
        super.m_7378_(tag);
        // Reapply the pooltoy max health after loading and clamp the current health to it
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Example: a loaded health of 25 with a max of 20 is cut to 20, and a health of 12 stays
        // 12.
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
        // Example: STANDING to CROUCHING gives -0.7 and CROUCHING to STANDING gives 0.7. A
        // repeated pose gives 0, and so does a pair split by another pose such as SWIMMING.
        var pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        this.pooltoySpring =
                this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                        this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Recorded before the parent tick, so the next comparison uses this tick's pose.
        this.pooltoyLastPose = pose;
        // Because the spring is set first, anything reading getVerticalSpringOffset during these
        // two calls sees the current tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
