/*
 * Makes a pooltoy variant of Exp2FemaleEntity that reports TransfurMode.NONE and hands its
 * transfur colour and per-tick behaviour to ExpandedPooltoyBehavior. setAttributes records the
 * helper's max-health value, and m_7378_ restores it and clamps against it once the parent has
 * read the tag. variantTick derives a one-tick vertical spring from the previous and current pose,
 * and getVerticalSpringOffset reports it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.Exp2FemaleEntity;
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

public class AddonPooltoyExp2Female extends Exp2FemaleEntity implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;

    public AddonPooltoyExp2Female(EntityType<? extends AddonPooltoyExp2Female> type, Level level) {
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // The helper runs after the parent's setup. Its result is kept because m_7378_ needs it
        // after loading.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The kept value is written after super.m_7378_ so it holds once loading is done. It is
        // 0.0 if setAttributes never ran.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Capping at m_21233_() keeps the loaded value in range: 40 against 20 gives 20.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    @Override
    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // A change from STANDING to CROUCHING gives -0.7, and from CROUCHING to STANDING gives
        // 0.7. Passing through another pose, such as STANDING then another pose then CROUCHING,
        // gives 0 at each step.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }

    /**
     * Initialised to STANDING, so crouching on the very first tick counts as a change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;

    private float pooltoySpring;

    private double pooltoyMaxHealth;
}
