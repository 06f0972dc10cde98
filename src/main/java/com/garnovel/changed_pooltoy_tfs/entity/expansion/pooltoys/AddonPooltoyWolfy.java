/*
 * Gives the addon's Wolfy a pooltoy variant with the same rules as the wind cat variant. It has no
 * transfur mode and a fixed MobType, its Attributes.f_22276_ value is pinned to what
 * ExpandedPooltoyBehavior.attributes computes, and its transfur colour comes from that helper.
 * setAttributes stores the computed value and m_7378_ restores it after saved data loads, so
 * setAttributes has to have run first. variantTick turns a change between STANDING and CROUCHING
 * into a spring value for that tick only, then hands over to the parent and
 * ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.WolfyEntity;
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

public class AddonPooltoyWolfy extends WolfyEntity implements ExpandedPooltoy {

    /**
     * Read by AddonPooltoyWolfyRenderer.scale as the base factor for all three axes.
     */
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes stores the helper's result.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyWolfy(EntityType<? extends AddonPooltoyWolfy> type, Level level) {
        // The raw EntityType cast satisfies the parent constructor's generic parameter through an
        // unchecked conversion.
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
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Replaces any value that super.m_7378_ loaded from the tag with the one captured in
        // setAttributes.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamps through Math.min; for example, 40 against 25 passes 25 to m_21153_, and equal
        // values pass unchanged.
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
        // Squash when starting to crouch, stretch when standing back up
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
            ? -0.7F
            : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // Updated only after the new spring value is computed. A second CROUCHING tick therefore
        // compares CROUCHING with CROUCHING and yields 0, and the later return to STANDING yields
        // 0.7.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
