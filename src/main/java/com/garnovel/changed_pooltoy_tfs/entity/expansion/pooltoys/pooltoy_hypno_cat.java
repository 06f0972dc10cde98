/*
 * Makes a pooltoy form of LatexHypnoCat whose transfur mode is NONE and whose attributes, transfur
 * color and tick behavior go through ExpandedPooltoyBehavior. The value taken from the helper in
 * setAttributes is written back into f_22276_ each time m_7378_ runs. variantTick compares the
 * pose with the previous tick's pose to set a short spring offset, which getVerticalSpringOffset
 * returns.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexHypnoCat;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_hypno_cat extends LatexHypnoCat implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Default 0.0 holds until setAttributes has run; m_7378_ writes it either way.
     */
    private double pooltoyMaxHealth;

    public pooltoy_hypno_cat(EntityType<? extends pooltoy_hypno_cat> type, Level level) {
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
        // Ordered after the super call, so the helper-derived value wins over anything that call
        // set on f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Takes the lower of the two readings, so a first reading above the second is cut down to
        // it.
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
        // Must follow the comparison; saving first would make last and current pose equal and the
        // offset always 0.0.
        this.pooltoyLastPose = pose;
        // Offset and last pose are updated before the parent and helper tick run.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
