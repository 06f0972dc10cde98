/*
 * Makes the Buny entity a pooltoy with no transfur mode. Its max health comes from
 * ExpandedPooltoyBehavior, is cached in setAttributes and is applied again after loading; its
 * transfur colour comes from the same helper. Each tick it turns a standing-to-crouching or
 * crouching-to-standing switch into a one-tick spring value before the parent tick and the shared
 * pooltoy tick run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.BunyEntity;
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

public class AddonPooltoyBuny extends BunyEntity implements ExpandedPooltoy {
    /**
     * The factor the renderers scale by.
     */
    public static final float SCALE = 1.3F;

    /**
     * STANDING at the start means a first tick spent crouching reads as a switch and yields -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes assigns the helper's result.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyBuny(EntityType<? extends AddonPooltoyBuny> type, Level level) {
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
        // Kept so that m_7378_ can restore it after load.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Done after super so the cached value wins over any max health base that loading brought
        // back.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Lowers health to the max if needed: 25 with a max of 20 becomes 20, and lower health is
        // unchanged.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    /**
     * Returns -0.7, 0.7 or 0.0, as set by the latest variantTick.
     */
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // STANDING to CROUCHING gives -0.7 and CROUCHING to STANDING gives 0.7; a repeated pose,
        // or any other pair, gives 0.0, so each impulse lasts exactly one tick.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F
                : 0.0F;
        // Saved before the parent tick so the next comparison uses this tick's pose.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        // Runs last, after the parent tick and with the spring value already set.
        ExpandedPooltoyBehavior.tick(this);
    }
}
