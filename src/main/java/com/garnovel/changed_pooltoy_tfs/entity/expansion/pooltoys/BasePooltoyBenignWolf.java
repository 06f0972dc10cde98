/*
 * Pooltoy version of LatexBenignWolf. It disables transfur with NONE, returns true from m_6040_
 * and MobType.f_21640_ from m_6336_, and hands attributes, transfur colour and ticking to
 * ExpandedPooltoyBehavior. The value cached in setAttributes is written back as an attribute base
 * whenever m_7378_ loads a tag. variantTick derives a crouch-driven spring pulse before
 * delegating.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyBenignWolf extends LatexBenignWolf implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Holds only this tick's pulse of -0.7, 0.7 or 0.0, and getVerticalSpringOffset returns it.
     */
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyBenignWolf(EntityType<? extends BasePooltoyBenignWolf> type, Level level) {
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
        // Runs after the parent call so the helper reads a map the parent has already filled.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // The clamp comes after the reset so it uses the new bound: 40 against a bound of 30
        // becomes 30, while 25 stays 25.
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
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f
                : 0.0f;
        // Every pose is recorded, not just STANDING and CROUCHING, so the sequence STANDING,
        // SWIMMING, CROUCHING produces no pulse.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
