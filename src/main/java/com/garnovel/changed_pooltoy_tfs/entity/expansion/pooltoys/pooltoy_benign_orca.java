/*
 * Extends LatexBenignOrca as an ExpandedPooltoy and routes attribute setup, transfur colour and
 * extra ticking through ExpandedPooltoyBehavior. setAttributes saves the helper's value, and
 * m_7378_ reapplies it after the parent loads. variantTick records each pose to produce the offset
 * that getVerticalSpringOffset exposes.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexBenignOrca;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_benign_orca extends LatexBenignOrca implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;
    /**
     * Pose from the previous tick, starting at STANDING.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 if m_7378_ runs before setAttributes.
     */
    private double pooltoyMaxHealth;

    public pooltoy_benign_orca(EntityType<? extends pooltoy_benign_orca> type, Level level) {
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
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Placed after the super call, so this value, not the parent's, is the last one set.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Hands over at most m_21233_(), so 22 and 20 give 20.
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
        Pose pose = this.m_20089_();
        // Non-zero only on the tick where the pose switches directly between STANDING and
        // CROUCHING. A change that passes through any other pose gives 0.0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
