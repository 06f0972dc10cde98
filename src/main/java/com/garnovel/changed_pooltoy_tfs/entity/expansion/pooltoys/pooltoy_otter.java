/*
 * Converts LatexOtter into a pooltoy that never transfurs and channels attributes, transfur color
 * and per-tick logic through ExpandedPooltoyBehavior. setAttributes keeps the helper's returned
 * value for m_7378_, which sets it into f_22276_ after the parent call. variantTick derives a
 * single-tick spring offset from the pose seen last tick and the pose now.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexOtter;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_otter extends LatexOtter implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * 0.0 until setAttributes runs; m_7378_ writes it into f_22276_ whenever it is called.
     */
    private double pooltoyMaxHealth;

    public pooltoy_otter(EntityType<? extends pooltoy_otter> type, Level level) {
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
        // After super.m_7378_, so whatever the parent set on f_22276_ is replaced by the captured
        // value.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Uses the lower of the two readings: 18 against 24 stays 18, 26 against 24 becomes 24.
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
        // Updated after the offset, so a pose held for several ticks gives 0.0 after its first
        // tick.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
