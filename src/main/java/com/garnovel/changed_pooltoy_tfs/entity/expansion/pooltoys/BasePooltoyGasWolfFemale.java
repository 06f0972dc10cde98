/*
 * Makes a GasWolfFemale variant that never transfurs and that leaves max-health setup, transfur
 * colour and per-tick behaviour to ExpandedPooltoyBehavior. It also records a short vertical
 * spring offset when the pose changes between standing and crouching. m_7378_ reapplies the max
 * health that setAttributes cached, so setAttributes must have been called first.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.GasWolfFemale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGasWolfFemale extends GasWolfFemale implements ExpandedPooltoy {
	/**
	 * Base scale for this wolf; its renderer squashes and stretches around this value.
	 */
	public static final float SCALE = 1.3F;

	/**
	 * Set to STANDING at construction, so an initial crouch registers as a standing-to-crouching
	 * change.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public BasePooltoyGasWolfFemale(EntityType<? extends BasePooltoyGasWolfFemale> type, Level level) {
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
		// The value is taken only after the parent sets up the map; before that the field reads
		// 0.0.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		// m_21153_ gets whichever is lower of m_21223_() and m_21233_(), so 22 against 16 passes
		// 16, and 9 against 16 keeps 9.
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
		// The spring applies to one tick only: crouching then standing yields 0.7, and the next
		// standing tick yields 0.0. Switching through any third pose yields 0.0.
		this.pooltoySpring = spring;
		this.pooltoyLastPose = pose;

		// Because the spring is set before both calls, getVerticalSpringOffset returns this tick's
		// value while they run.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
