/*
 * Makes the Buff Dazed latex entity a pooltoy that never transfurs. It takes its max health and
 * transfur colour from ExpandedPooltoyBehavior, and it applies the cached max health again after
 * loading. On each tick it sets a one-tick spring impulse when the pose switches between standing
 * and crouching, then runs the parent tick and the shared pooltoy tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.BuffDazedLatexEntity;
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

public class AddonPooltoyBuffDazed extends BuffDazedLatexEntity implements ExpandedPooltoy {
    /**
     * The factor the renderers scale by.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starts as STANDING, so if the first tick is already crouching it counts as a stand-to-crouch
     * switch and gives -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes stores the helper's value.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyBuffDazed(EntityType<? extends AddonPooltoyBuffDazed> type, Level level) {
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
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // The value is cached so that m_7378_ can apply it again once saved data has loaded.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Runs after super, so the cached value replaces any base max health that the saved data
        // restored.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamps health to the new max: saved health 40 with a max of 30 becomes 30, and health
        // already below the max is left unchanged.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    /**
     * Non-zero only on the tick that saw a switch between standing and crouching.
     */
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // STANDING then CROUCHING gives -0.7; the next tick, CROUCHING then CROUCHING, gives 0.0;
        // CROUCHING then STANDING gives +0.7; any other pair, such as a swimming pose, gives 0.0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Updated before the parent tick, so the next call compares against this tick's pose.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // The shared pooltoy tick runs after the parent tick, with this tick's spring value
        // already set.
        ExpandedPooltoyBehavior.tick(this);
    }
}
