/*
 * Turns Exp1MaleEntity into a pooltoy that reports TransfurMode.NONE, with its transfur colour and
 * per-tick behaviour delegated to ExpandedPooltoyBehavior. It also tracks a vertical spring driven
 * by pose changes. The max health from setAttributes is kept in a field so m_7378_ can put it back
 * after the parent reads saved data.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.Exp1MaleEntity;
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

public class AddonPooltoyExp1Male extends Exp1MaleEntity implements ExpandedPooltoy {

    /**
     * Same value as the 1.3F base factor in the matching renderer's scale.
     */
    public static final float SCALE = 1.3F;

    public AddonPooltoyExp1Male(EntityType<? extends AddonPooltoyExp1Male> type, Level level) {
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
        // This runs after super.m_7378_, so the kept pooltoyMaxHealth is what the attribute holds
        // after loading. The value is 0.0 if setAttributes has not run.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Next the value is capped at m_21233_(): 25 against 20 gives 20, while 15 against 20
        // stays 15.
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
        // The spring is set before super.variantTick and the helper tick, so anything they read
        // through getVerticalSpringOffset sees this tick's value. It drops back to 0 on the next
        // tick without a pose change.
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
