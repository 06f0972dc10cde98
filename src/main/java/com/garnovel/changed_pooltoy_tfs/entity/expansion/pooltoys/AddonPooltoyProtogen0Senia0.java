/*
 * A Protogen0senia0Entity reworked as a pooltoy. It never transfurs, and it takes its transfur
 * color, max health and extra per-tick behaviour from ExpandedPooltoyBehavior. variantTick turns a
 * crouch or stand-up into a single-tick vertical spring of -0.7 or 0.7, which
 * getVerticalSpringOffset exposes. The max health read in setAttributes is written back onto the
 * attribute after the superclass handles the compound tag in m_7378_.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.Protogen0senia0Entity;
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

public class AddonPooltoyProtogen0Senia0 extends Protogen0senia0Entity implements ExpandedPooltoy {
	/**
	 * AddonPooltoyProtogen0Senia0Renderer reads this as the base factor on all three axes.
	 */
	public static final float SCALE = 1.3f;

	/**
	 * Starts as STANDING, so an entity that is already crouching on its first variantTick gets a
	 * -0.7 impulse.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;

	private double pooltoyMaxHealth;

	public AddonPooltoyProtogen0Senia0(EntityType<? extends AddonPooltoyProtogen0Senia0> type, Level level) {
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
		// Called after super.setAttributes, so ExpandedPooltoyBehavior.attributes sees the map as
		// the superclass left it. Its result is the value m_7378_ later writes back.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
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
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
