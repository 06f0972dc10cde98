/*
 * Turns HaydenFennecFoxEntity into a pooltoy that reports no transfur mode and hands its color and
 * per-tick work to ExpandedPooltoyBehavior. It keeps its own max-health value and a spring value
 * driven by pose changes. setAttributes stores the value derived by
 * ExpandedPooltoyBehavior.attributes, and m_7378_ writes it back after the parent has loaded the
 * tag. variantTick turns a crouch or stand change into a one-tick spring that
 * getVerticalSpringOffset exposes.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.HaydenFennecFoxEntity;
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

public class AddonPooltoyHaydenFennecFox extends HaydenFennecFoxEntity implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;
    /**
     * Starts at STANDING, so an entity whose first tick is crouching already counts as a
     * stand-to-crouch change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyHaydenFennecFox(EntityType<? extends AddonPooltoyHaydenFennecFox> type, Level level) { super(type, level); }

    public TransfurMode getTransfurMode() { return TransfurMode.NONE; }

    public boolean m_6040_() { return true; }

    public MobType m_6336_() { return MobType.f_21640_; }

    @Override
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // Captured here and reapplied in m_7378_; until this runs, the field holds Java's default
        // of 0.0.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after super.m_7378_, so the stored value replaces what the tag restored; the min on
        // the next line keeps the value passed to m_21153_ no higher than m_21233_().
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) { return ExpandedPooltoyBehavior.transfurColor(this, cause); }

    public float getVerticalSpringOffset() { return this.pooltoySpring; }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();

        // The spring is nonzero only on the tick the pose changes: standing to crouching gives
        // -0.7, crouching to standing gives 0.7, and a second tick in the same pose resets it to
        // 0.
        if (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING)
            this.pooltoySpring = -0.7F;
        else if (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING)
            this.pooltoySpring = 0.7F;
        else
            this.pooltoySpring = 0.0F;

        // Pose and spring are settled before super.variantTick and ExpandedPooltoyBehavior.tick
        // run.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
