/*
 * Turns LatexCheetahMale into a pooltoy variant whose transfur mode is fixed at NONE and whose
 * transfur color and per-tick behavior come from ExpandedPooltoyBehavior. The max health returned
 * by ExpandedPooltoyBehavior.attributes during setAttributes is kept in pooltoyMaxHealth and
 * re-applied after each load. Each variantTick records a one-tick bounce value when the pose flips
 * between standing and crouching, which getVerticalSpringOffset exposes.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexCheetahMale;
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

public class AddonPooltoyCheetahMale extends LatexCheetahMale implements ExpandedPooltoy {
    /**
     * Base scale, which the renderer reads and then adds squash and stretch around.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starts as STANDING, so an entity whose first tick is spent crouching gets the -0.7 bounce at
     * once.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyCheetahMale(EntityType<? extends AddonPooltoyCheetahMale> type, Level level) {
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
        // m_7378_ reads this field back, so this must have run before any load.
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
        // The pose is stored before the parent and shared ticks run, so the next call compares
        // against this tick's pose.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
