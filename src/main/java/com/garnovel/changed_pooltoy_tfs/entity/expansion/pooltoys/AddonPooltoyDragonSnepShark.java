/*
 * Adapts LatexDragonSnowLeopardSharkEntity into a pooltoy variant with transfur mode NONE, taking
 * its transfur color and extra tick behavior from ExpandedPooltoyBehavior. setAttributes stores
 * the helper's max health in pooltoyMaxHealth, and m_7378_ reapplies it after loading and clamps
 * the current health. variantTick keeps the previous pose so it can emit a one-tick ±0.7 spring
 * value on standing and crouching changes, exposed through getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.LatexDragonSnowLeopardSharkEntity;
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

public class AddonPooltoyDragonSnepShark extends LatexDragonSnowLeopardSharkEntity implements ExpandedPooltoy {
    /**
     * Base scale constant, 1.3 like the other pooltoy variants.
     */
    public static final float SCALE = 1.3F;

    /**
     * Begins at STANDING, so crouching on the first tick counts as a change and yields -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyDragonSnepShark(EntityType<? extends AddonPooltoyDragonSnepShark> type, Level level) {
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
        // Cached so m_7378_ can restore it, which means this must run before any load.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reapply the pooltoy max health after loading and clamp the current health to it
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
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
        Pose pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = pose;
        // The last pose is updated before the parent and shared ticks, so the next call compares
        // against this tick's pose.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
