/*
 * Makes a GasTiger variant that never transfurs and that passes max-health setup, transfur colour
 * and per-tick behaviour to ExpandedPooltoyBehavior. It also stores a vertical spring offset for
 * the single tick in which the pose switches between standing and crouching. setAttributes caches
 * the max health that m_7378_ later reapplies, so their call order matters.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.GasTiger;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGasTiger extends GasTiger implements ExpandedPooltoy {
	/**
	 * Base scale for this tiger; the tiger renderer squashes and stretches around it.
	 */
	public static final float SCALE = 1.3F;

	/**
	 * Defaults to STANDING, so a crouch on the first tick already produces the -0.7 offset.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public BasePooltoyGasTiger(EntityType<? extends BasePooltoyGasTiger> type, Level level) {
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
		// The value is stored after the parent finishes with the map; the field stays 0.0 until
		// this runs.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		// Math.min picks the lower value for m_21153_; m_21223_() of 40 with m_21233_() of 24
		// passes 24.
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
		// Spring offset when switching between standing and crouching
		float spring = 0.0F;
		if (this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING)
			spring = -0.7F;
		else if (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING)
			spring = 0.7F;
		// The offset is non-zero only on the transition tick. A steady pose, or a change through a
		// pose other than standing and crouching, leaves it at 0.0.
		this.pooltoySpring = spring;
		this.pooltoyLastPose = pose;

		// The spring is written before these calls, so they can read this tick's offset through
		// getVerticalSpringOffset.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
