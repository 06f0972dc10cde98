/*
 * Pooltoy form of LatexBlueWolf. It returns NONE for the transfur mode, true from m_6040_ and
 * MobType.f_21640_ from m_6336_, and defers attributes, transfur colour and ticking to
 * ExpandedPooltoyBehavior. The value cached in setAttributes is forced back onto an attribute base
 * when m_7378_ reads a tag. Each variantTick first records a spring pulse from crouch transitions,
 * then runs the parent tick and the shared helper tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexBlueWolf;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyBlueWolf extends LatexBlueWolf implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Reset every tick, so it is non-zero only on the tick a STANDING and CROUCHING change
     * happens.
     */
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyBlueWolf(EntityType<? extends BasePooltoyBlueWolf> type, Level level) {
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
        // The helper reads the map after the parent call, and its result is kept for later tag
        // loads.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Overrides the loaded base with the cached value, so the base after a load always matches
        // what setAttributes last produced.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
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
        // For example, uncrouching from CROUCHING to STANDING sets 0.7 for one tick, and the
        // following STANDING tick sets 0.0 again.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f
                : 0.0f;
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
