/*
 * Makes the latex cheetah female a pooltoy with TransfurMode.NONE. Its max health is computed by
 * ExpandedPooltoyBehavior, cached in setAttributes and applied again after loading, and its
 * transfur colour comes from the same helper. Each tick, a switch between standing and crouching
 * becomes a one-tick spring value before the parent tick and the shared pooltoy tick run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexCheetahFemale;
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

public class AddonPooltoyCheetahFemale extends LatexCheetahFemale implements ExpandedPooltoy {
    /**
     * The factor the renderers scale by.
     */
    public static final float SCALE = 1.3F;

    /**
     * Initialised to STANDING, so a first tick in a crouch counts as a switch and gives -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes runs.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyCheetahFemale(EntityType<? extends AddonPooltoyCheetahFemale> type, Level level) {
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
        // Stored so that m_7378_ can restore it after a load.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Placed after super so the cached value replaces any base max health that loading
        // restored.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Health 50 against a max of 40 becomes 40; anything at or below the max is left as it is.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    /**
     * Reports the spring value set by the latest variantTick: -0.7, 0.7 or 0.0.
     */
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // A STANDING to CROUCHING switch gives -0.7 and CROUCHING to STANDING gives 0.7; the next
        // tick sees the same pose twice and resets to 0.0, as does any other pair.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Recorded before the parent tick so the next call compares against this tick's pose.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // The shared pooltoy tick comes last, with this tick's spring value already in place.
        ExpandedPooltoyBehavior.tick(this);
    }
}
