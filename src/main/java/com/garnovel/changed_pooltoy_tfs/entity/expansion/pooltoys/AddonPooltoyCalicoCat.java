/*
 * Makes the latex calico cat a pooltoy that never transfurs. It uses ExpandedPooltoyBehavior for
 * its max health, which is cached at setAttributes and applied again after load, and for its
 * transfur colour. Every tick it converts a pose switch between standing and crouching into a
 * one-tick spring value, then runs the parent tick and the shared pooltoy tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexCalicoCatEntity;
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

public class AddonPooltoyCalicoCat extends LatexCalicoCatEntity implements ExpandedPooltoy {
    /**
     * The factor the renderers scale by.
     */
    public static final float SCALE = 1.3F;

    /**
     * Because it starts as STANDING, spawning in a crouch produces -0.7 on the first tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes fills it in.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyCalicoCat(EntityType<? extends AddonPooltoyCalicoCat> type, Level level) {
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
        // Cached for m_7378_, which applies it again after loading.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // After super, so the cached value overrides any base max health restored from the saved
        // data.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // For example, health 35 with a max of 30 is cut to 30; health at or below the max is
        // kept.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    /**
     * Non-zero only on the tick right after a switch between standing and crouching.
     */
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // Example: STANDING then CROUCHING gives -0.7, the following CROUCHING tick gives 0.0, and
        // CROUCHING then STANDING gives 0.7; other pose pairs give 0.0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Set before the parent tick so the next tick compares against this pose.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // The shared pooltoy tick runs after the parent tick, with the spring value already
        // updated.
        ExpandedPooltoyBehavior.tick(this);
    }
}
