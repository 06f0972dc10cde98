/*
 * Makes a pooltoy version of the female snow fox entity. It does no transfur, sets its max health
 * from the shared pooltoy behavior, and records a short bounce offset on a change between standing
 * and crouching. setAttributes stores a health value from ExpandedPooltoyBehavior, and m_7378_
 * applies it again after the parent has loaded its tag. variantTick works out the pose change
 * before running the parent tick and ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexSnowFoxFemaleEntity;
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

public class AddonPooltoySnowFoxFemale extends LatexSnowFoxFemaleEntity implements ExpandedPooltoy {
    /**
     * The matching renderer uses this as the base factor on all three axes.
     */
    public static final float SCALE = 1.3f;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoySnowFoxFemale(EntityType<? extends AddonPooltoySnowFoxFemale> type, Level level) {
        // The raw cast hands the pooltoy entity type to the parent constructor's generic
        // parameter.
        super((EntityType) type, level);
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
        // The stored value is used again in m_7378_. It stays 0.0 until this method has run.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // This runs after the parent's tag read, so f_22276_ ends up holding pooltoyMaxHealth, not
        // the value from the tag.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // The value from m_21223_ is passed back through m_21153_, capped at m_21233_, so it
        // cannot exceed the new maximum.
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
        // Bounce when switching between standing and crouching
        Pose pose = this.m_20089_();
        // For example, STANDING then CROUCHING gives -0.7, and CROUCHING then STANDING gives 0.7.
        // Any other pair, including no change, gives 0.0, so each bounce value lasts one tick.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
                ? -0.7f
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING
                ? 0.7f
                : 0.0f;
        // This is kept before the parent tick so the next call compares against this pose.
        this.pooltoyLastPose = pose;

        super.variantTick(level);
        // This is called after the spring is updated, so the behavior sees the current tick's
        // value.
        ExpandedPooltoyBehavior.tick(this);
    }
}
