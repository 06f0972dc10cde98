/*
 * Makes the Experiment10 entity a pooltoy variant that cannot transfur and keeps its own spring
 * and max-health state. setAttributes saves the max health derived by
 * ExpandedPooltoyBehavior.attributes. m_7378_ restores it after the parent reads tag data and caps
 * the current value. variantTick derives a one-tick spring from pose transitions before running
 * the parent tick and ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.bosses.Experiment10Entity;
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

public class AddonPooltoyExperiment10 extends Experiment10Entity implements ExpandedPooltoy {
    /**
     * Equal to the 1.3F stretch the renderers hard-code.
     */
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyExperiment10(EntityType<? extends AddonPooltoyExperiment10> type, Level level) {
        // The raw cast lets this subtype's entity type pass to the parent constructor's generic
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
        // Kept for m_7378_ to reapply; it is 0.0 if this has not run.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Placed after super so the parent's tag read cannot override it.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Caps the value given to m_21153_ at m_21233_; lower values pass through unchanged.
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
        // Example: standing last tick and crouching now gives -0.7 for one tick, and the next tick
        // goes back to 0.0.
        pooltoySpring = (pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7F : (pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F);
        pooltoyLastPose = currentPose;
        // These calls run after the spring update, so getVerticalSpringOffset is current while
        // they execute.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
