/*
 * Makes a pooltoy version of the male snow fox entity. It does no transfur, takes its max health
 * from the shared pooltoy behavior, and sets a one-tick bounce offset when it switches between
 * standing and crouching. setAttributes captures the health value from ExpandedPooltoyBehavior,
 * and m_7378_ applies it again once the parent has read its tag. variantTick records the pose
 * change, then runs the parent tick and ExpandedPooltoyBehavior.tick, in that order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexSnowFoxMaleEntity;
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

public class AddonPooltoySnowFoxMale extends LatexSnowFoxMaleEntity implements ExpandedPooltoy {
    /**
     * A renderer scales the model by this factor on each axis around the spring.
     */
    public static final float SCALE = 1.3f;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoySnowFoxMale(EntityType<? extends AddonPooltoySnowFoxMale> type, Level level) {
        // The raw cast hands the narrower pooltoy type to the parent constructor's generic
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
        // This is kept for m_7378_ to reapply. It holds 0.0 until this method runs.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // This runs after the parent has read the tag, so pooltoyMaxHealth replaces any f_22276_
        // value the tag restored.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // The current value from m_21223_ is written back, capped at m_21233_, so it is not left
        // above the maximum just applied.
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
        // For example, CROUCHING last tick and STANDING now gives 0.7. The next tick, still
        // STANDING, gives 0.0, so the bounce value is set for one tick only.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
                ? -0.7f
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING
                ? 0.7f
                : 0.0f;
        // This is saved before the parent tick so the next call compares against this pose.
        this.pooltoyLastPose = pose;

        super.variantTick(level);
        // This runs last, after the spring value for this tick is in place.
        ExpandedPooltoyBehavior.tick(this);
    }
}
