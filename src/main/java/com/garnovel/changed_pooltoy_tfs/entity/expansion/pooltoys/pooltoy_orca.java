/*
 * Builds a pooltoy from LatexOrca with transfur mode NONE, delegating attributes, transfur color
 * and ticking to ExpandedPooltoyBehavior. The value the helper returns in setAttributes is kept
 * and written into f_22276_ after each m_7378_ super call. variantTick turns a pose change between
 * ticks into a brief spring offset that getVerticalSpringOffset hands out.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexOrca;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_orca extends LatexOrca implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Default 0.0 until setAttributes stores the helper result; m_7378_ applies it regardless.
     */
    private double pooltoyMaxHealth;

    public pooltoy_orca(EntityType<? extends pooltoy_orca> type, Level level) {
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
        // Placed after the super call so the helper-derived value, not the parent's, ends up in
        // f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller value, so 35 against 24 passes 24.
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
        // Saved only after comparing, so CROUCHING back to STANDING gives 0.7 once, then 0.0 while
        // standing.
        this.pooltoyLastPose = pose;
        // Parent and helper ticks both run after the offset update.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
