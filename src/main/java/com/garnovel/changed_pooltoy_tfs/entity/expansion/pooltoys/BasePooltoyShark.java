/*
 * Defines a pooltoy form of LatexShark that uses TransfurMode.NONE and hands attributes, transfur
 * color and per-tick work to ExpandedPooltoyBehavior. setAttributes stores a value from that
 * helper, and m_7378_ applies it again after the superclass reads the tag. Each variantTick
 * records a spring value that lasts one tick when the pose moves between standing and crouching,
 * and then runs the superclass tick and the shared tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexShark;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyShark extends LatexShark implements ExpandedPooltoy {
    /**
     * Sets the uniform size factor that this shark's scale is built around.
     */
    public static final float SCALE = 1.3f;

    /**
     * Pose from the previous tick; starting as STANDING means an entity that is already crouching
     * on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyShark(EntityType<? extends BasePooltoyShark> entityType, Level level) {
        super(entityType, level);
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
        // Kept for m_7378_ to apply again; the field holds 0.0 until this method has run.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Applies the stored value after the superclass has read the tag, then clamps with min so
        // that m_21153_ never gets more than m_21233_.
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
        // Bounce when switching between standing and crouching
        Pose currentPose = this.m_20089_();
        // The value is only nonzero on the tick of a direct flip: STANDING then CROUCHING gives
        // -0.7, the reverse gives 0.7, and a pose that stays the same or any other pair gives 0.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7f :
                (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING) ? 0.7f : 0.0f;
        this.pooltoyLastPose = currentPose;
		
        // The spring is set before these calls, so getVerticalSpringOffset already returns this
        // tick's value to them.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
