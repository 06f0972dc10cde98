/*
 * Extends LatexMedusaCat into a pooltoy that never transfurs and defers attributes, transfur color
 * and per-tick logic to ExpandedPooltoyBehavior. setAttributes keeps the helper's returned value,
 * and m_7378_ reapplies it to f_22276_ after the parent has run. Each variantTick derives a
 * one-tick spring offset from the change between last and current pose.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexMedusaCat;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_medusa_cat extends LatexMedusaCat implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;

    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Holds -0.7 only on the tick after standing to crouching, 0.7 only on crouching to standing,
     * otherwise 0.0.
     */
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public pooltoy_medusa_cat(EntityType<? extends pooltoy_medusa_cat> type, Level level) {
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
        // Coming after super.m_7378_ keeps the helper value in f_22276_ instead of the one the
        // parent left.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // With readings 20 and 24 this passes 20 unchanged; with 28 and 24 it passes 24.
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
        // Bounce down when starting to crouch, up when standing back up
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F);
        // Remembered after use, so a held crouch yields -0.7 only on its first tick.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
