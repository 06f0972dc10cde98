/*
 * Turns Exp2MaleEntity into a pooltoy that reports TransfurMode.NONE, with colour and ticking
 * delegated to ExpandedPooltoyBehavior. It keeps the max health from setAttributes so m_7378_ can
 * reapply it after the parent loads saved data. variantTick computes a vertical spring from pose
 * changes before the parent and helper run, and getVerticalSpringOffset exposes it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.Exp2MaleEntity;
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

public class AddonPooltoyExp2Male extends Exp2MaleEntity implements ExpandedPooltoy {

    /**
     * Matches the 1.3F factor used in the pooltoy renderers' scale methods.
     */
    public static final float SCALE = 1.3F;

    public AddonPooltoyExp2Male(EntityType<? extends AddonPooltoyExp2Male> type, Level level) {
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
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Applied after super.m_7378_, so the kept value is what stays. It is still 0.0 if
        // setAttributes has not run.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // The value is clamped to at most m_21233_(): 22 against 20 gives 20.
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
        // The spring is set before the parent and helper ticks, so they read this tick's offset.
        // It is -0.7 on STANDING to CROUCHING, 0.7 on CROUCHING to STANDING, and 0 otherwise.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }

    private Pose pooltoyLastPose = Pose.STANDING;

    private float pooltoySpring;

    private double pooltoyMaxHealth;
}
