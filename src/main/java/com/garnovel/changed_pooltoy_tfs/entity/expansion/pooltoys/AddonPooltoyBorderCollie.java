/*
 * Turns LatexBorderCollieEntity into a pooltoy variant. It has transfur mode NONE and fixed
 * m_6040_ and m_6336_ results, and ExpandedPooltoyBehavior supplies its colour, attribute limit
 * and extra tick logic. The value stored by setAttributes is written back in m_7378_ after the tag
 * has been read. Each variantTick compares the old and new pose to produce a one-tick spring
 * impulse, which is exposed through getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexBorderCollieEntity;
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

public class AddonPooltoyBorderCollie extends LatexBorderCollieEntity implements ExpandedPooltoy {
    /**
     * Matches the 1.3 factor that AddonPooltoyBorderCollieRenderer applies in scale.
     */
    public static final float SCALE = 1.3F;
    /**
     * Seeded as STANDING, so crouching on the first tick counts as a transition.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds the value returned by ExpandedPooltoyBehavior.attributes; it is 0.0 if setAttributes
     * has not run.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyBorderCollie(EntityType<? extends AddonPooltoyBorderCollie> type, Level level) {
        // The raw EntityType cast widens the type parameter to fit the parent constructor.
        super((EntityType) type, level);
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Applied after the parent has read the tag, so this value wins over any base value
        // restored from it.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Caps the value from m_21223_ at m_21233_, so it cannot sit above the limit just set.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    @Override
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Example: STANDING then CROUCHING gives -0.7, CROUCHING then STANDING gives 0.7, and all
        // other pairs give 0. Each impulse lasts one tick.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // Updated before super.variantTick so that the parent's tick sees the current pose as the
        // last one.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // Runs last, after both the spring and the parent's tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
