/*
 * Turns a ProtogenEntity into a pooltoy. Its transfur mode is NONE, its transfur color and max
 * health come from ExpandedPooltoyBehavior, and SCALE is read by AddonPooltoyProtogenRenderer. The
 * class remembers the last pose it saw, so variantTick can emit a spring impulse of plus or minus
 * 0.7 for exactly one tick when the entity crouches or stands up.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.ProtogenEntity;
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

public class AddonPooltoyProtogen extends ProtogenEntity implements ExpandedPooltoy {
	public static final float SCALE = 1.3f;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;

	private double pooltoyMaxHealth;

	public AddonPooltoyProtogen(EntityType<? extends AddonPooltoyProtogen> type, Level level) {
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
	public void setAttributes(AttributeMap attributes) {
		super.setAttributes(attributes);
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Reapplies the max health captured in setAttributes as the attribute's base value through
		// m_22100_. It then clamps the value from m_21223_ to at most m_21233_, so the value never
		// sits above the new maximum.
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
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
		var currentPose = this.m_20089_();
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7f
				: this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7f
				: 0.0f;
		this.pooltoyLastPose = currentPose;
		// The spring is updated before the superclass tick and ExpandedPooltoyBehavior.tick, so
		// both read this tick's value.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
