/*
 * Makes a LatexHuman behave as a pooltoy, with transfur mode NONE and transfur colour supplied by
 * ExpandedPooltoyBehavior. setAttributes caches the value returned by
 * ExpandedPooltoyBehavior.attributes, and m_7378_ reapplies it to Attributes.f_22276_ after each
 * tag read. Every variantTick turns a change between standing and crouching into a spring offset
 * for one tick, then runs the superclass tick and the shared ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexHuman;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyHuman extends LatexHuman implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * Holds the pose from the previous variantTick. Because it starts as STANDING, an entity that
     * is already crouching on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring = 0.0f;
    /**
     * Stays 0.0 until setAttributes stores a value.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyHuman(final EntityType<? extends BasePooltoyHuman> type, final Level level) {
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
    public void setAttributes(final AttributeMap map) {
        super.setAttributes(map);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(final CompoundTag compound) {
        super.m_7378_(compound);
        // Comes after the superclass has processed the tag, so the cached pooltoyMaxHealth is what
        // the f_22276_ attribute keeps.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Hands m_21153_ the smaller of m_21223_() and m_21233_(). For example, 25 against 20
        // gives 20, and 12 against 20 stays 12.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(final TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(final Level level) {
        final Pose currentPose = this.m_20089_();
        // STANDING to CROUCHING gives -0.7, and CROUCHING to STANDING gives 0.7. Every other pair,
        // including an unchanged pose, gives 0.0, so a transition is felt on a single tick.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7f : (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING) ? 0.7f : 0.0f;
        this.pooltoyLastPose = currentPose;
        // The offset is already updated here, so any read of getVerticalSpringOffset during these
        // calls returns this tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
