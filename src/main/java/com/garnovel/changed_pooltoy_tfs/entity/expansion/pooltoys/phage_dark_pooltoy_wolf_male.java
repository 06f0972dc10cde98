/*
 * Gives PhageLatexWolfMale the ExpandedPooltoy behaviour by delegating attribute setup, transfur
 * colour and the extra per-tick step to ExpandedPooltoyBehavior. Two pieces of state link the
 * methods. pooltoyMaxHealth is filled by setAttributes and reapplied by m_7378_. The pose pair is
 * turned by variantTick into the spring offset read through getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class phage_dark_pooltoy_wolf_male extends PhageLatexWolfMale implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;
    /**
     * Starts as STANDING, so crouching on the first tick already yields the -0.7 spring.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public phage_dark_pooltoy_wolf_male(EntityType<? extends phage_dark_pooltoy_wolf_male> type, Level level) {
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
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after super.m_7378_, so the stored value is the last one written to this attribute
        // in this call.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // The value passed is capped at m_21233_(): 25 against 20 passes 20, and 8 against 20
        // passes 8.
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
        // Only a swap between STANDING and CROUCHING gives a non-zero value, and the next tick
        // without a swap sets it back to 0.0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
