/*
 * Pooltoy version of LatexSquidTigerSharkEntity with transfur turned off. It hands attribute
 * setup, transfur colour and per-tick work to ExpandedPooltoyBehavior. It keeps the health value
 * returned from the attribute setup and forces it back onto the attribute after m_7378_. Each
 * variantTick compares the current pose with the previous one to produce a spring offset that
 * lasts a single tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.LatexSquidTigerSharkEntity;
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

public class AddonPooltoySquidTigerShark extends LatexSquidTigerSharkEntity implements ExpandedPooltoy {
    /**
     * Read by AddonPooltoySquidTigerSharkRenderer as the centre of its scale values.
     */
    public static final float SCALE = 1.3F;

    /**
     * Initial STANDING means spawning straight into CROUCHING counts as a crouch on the first
     * tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Filled only by setAttributes, and 0.0 before that.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoySquidTigerShark(EntityType<? extends AddonPooltoySquidTigerShark> type, Level level) {
        super(type, level);
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
    }

    public boolean m_6040_() { return true; }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Placed after super.m_7378_ so the parent's reading of the tag cannot leave a different
        // f_22276_ value in effect.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Keeps m_21223_ within the new m_21233_ cap; for example 25 with a cap of 18 drops to 18.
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
        Pose currentPose = this.m_20089_();
        // -0.7 for STANDING to CROUCHING, 0.7 for CROUCHING to STANDING, and 0 otherwise. A pose
        // held for two ticks drops back to 0 on the second.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = currentPose;
        // The offset is already set here, so the parent tick and ExpandedPooltoyBehavior.tick both
        // see this tick's value through getVerticalSpringOffset.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
