/*
 * Builds a female organic snow leopard entity that keeps its parent's behaviour, except that
 * transfur mode is NONE and transfur colour and per-tick work go through ExpandedPooltoyBehavior.
 * It also pins one attribute to a stored number and tracks a one-tick spring value when the pose
 * switches between STANDING and CROUCHING. The number is stored by setAttributes and written onto
 * the Attributes.f_22276_ instance by m_7378_, so setAttributes must come first or the written
 * value is 0.0.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.SnowLeopardFemaleOrganicEntity;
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

public class AddonPooltoyOrganicSnowLeopardFemale extends SnowLeopardFemaleOrganicEntity implements ExpandedPooltoy {
    /**
     * The matching renderer reads this as the base factor for x, y and z.
     */
    public static final float SCALE = 1.3F;

    /**
     * Initialised to STANDING, so crouching on the first tick already produces the -0.7 value.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes runs.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyOrganicSnowLeopardFemale(EntityType<? extends AddonPooltoyOrganicSnowLeopardFemale> type, Level level) {
        // The raw cast lets the subtype-bounded EntityType be passed to the superclass
        // constructor, which is typed for the organic parent.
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // Runs after super.setAttributes, so the helper reads the map the parent has already
        // prepared.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Placed after super.m_7378_, so the stored number is the final value on the attribute
        // instance.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_() to m_21153_, so the value passed stays
        // within m_21233_() after the reset.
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
        // Bounce down when crouching, up when standing back up
        Pose pose = this.m_20089_();
        // Nonzero only on the tick of the switch: STANDING then CROUCHING gives -0.7 for that one
        // tick, then 0 on the following ticks. A move from any other pose gives 0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Stored only after the comparison, so the next tick compares against it.
        this.pooltoyLastPose = pose;
        // The superclass tick and ExpandedPooltoyBehavior.tick both run after this tick's spring
        // value is set.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
