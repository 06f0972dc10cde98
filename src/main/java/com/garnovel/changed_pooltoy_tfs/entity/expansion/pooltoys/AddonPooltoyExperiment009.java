/*
 * Makes the Experiment009 entity a pooltoy variant that never transfurs and carries its own spring
 * and max-health state. setAttributes stores the value from ExpandedPooltoyBehavior.attributes,
 * and m_7378_ reapplies it after the parent loads tag data. variantTick sets a one-tick spring
 * from pose changes, then runs the parent tick and ExpandedPooltoyBehavior.tick in that order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.bosses.Experiment009Entity;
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

public class AddonPooltoyExperiment009 extends Experiment009Entity implements ExpandedPooltoy {
    /**
     * The factor the renderers scale by.
     */
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyExperiment009(EntityType<? extends AddonPooltoyExperiment009> type, Level level) {
        // The raw EntityType cast gets this subtype's type past the parent constructor's generic
        // parameter.
        super((EntityType) type, level);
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
        // Kept for m_7378_; it holds 0.0 until this method has run once.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Must come after super, or the parent's tag read could replace this attribute value.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Lowers the value set through m_21153_ to m_21233_ when it is larger, and leaves it alone
        // otherwise.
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
        Pose currentPose = this.m_20089_();
        // A pulse: -0.7 on the tick standing becomes crouching, 0.7 on the reverse, and 0.0 on
        // every other tick, including the first.
        pooltoySpring = (pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7F : (pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F);
        pooltoyLastPose = currentPose;
        // The spring is computed before these calls, so they see the current tick's offset.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
