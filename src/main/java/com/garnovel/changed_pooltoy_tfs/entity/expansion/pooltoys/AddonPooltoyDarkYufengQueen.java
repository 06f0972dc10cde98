/*
 * Makes DarkLatexYufengQueenEntity into a pooltoy variant with transfur mode NONE, with its
 * transfur color and extra tick logic delegated to ExpandedPooltoyBehavior. The max health
 * computed by that helper in setAttributes is cached in pooltoyMaxHealth and restored in m_7378_,
 * with current health clamped to it. variantTick sets pooltoySpring to a one-tick bounce when the
 * pose moves between standing and crouching, and getVerticalSpringOffset returns it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.DarkLatexYufengQueenEntity;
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

public class AddonPooltoyDarkYufengQueen extends DarkLatexYufengQueenEntity implements ExpandedPooltoy {
    /**
     * Base scale read by AddonPooltoyDarkYufengQueenRenderer, which adds a spring squash on top of
     * it.
     */
    public static final float SCALE = 1.3F;

    /**
     * Defaults to STANDING, so crouching on the very first tick already counts as a STANDING to
     * CROUCHING change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyDarkYufengQueen(EntityType<? extends AddonPooltoyDarkYufengQueen> type, Level level) {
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
        // The cached value is what m_7378_ applies later, so setAttributes has to run before any
        // load.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reapply the pooltoy max health after loading and clamp the current health to it
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = pose;
        // The last pose is stored before the parent and shared ticks, so the next call compares
        // against the pose seen here.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
