/*
 * Makes a FeralShark variant that never transfurs and that hands its max-health setup, transfur
 * colour and per-tick behaviour to ExpandedPooltoyBehavior. It also records a one-tick vertical
 * spring offset whenever the pose flips between standing and crouching. The max-health value is
 * cached in setAttributes and reapplied in m_7378_, so setAttributes has to run first.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.FeralShark;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyFeralShark extends FeralShark implements ExpandedPooltoy {
	/**
	 * Base scale for this shark; the matching renderer squashes and stretches around it.
	 */
	public static final float SCALE = 1.3F;

	/**
	 * Starts as STANDING, so a very first tick spent crouching already yields the downward spring.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public BasePooltoyFeralShark(EntityType<? extends BasePooltoyFeralShark> type, Level level) {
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
		// The value is cached only after the parent has filled the map; until then the field holds
		// 0.0.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		// m_21153_ receives the smaller of m_21223_() and m_21233_(); for example 30 and 20 give
		// 20, while 12 and 20 leave 12.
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
		// The offset lasts a single tick. Standing then crouching gives -0.7, and the next
		// crouching tick gives 0.0. A pose other than these two, such as STANDING then SWIMMING
		// then CROUCHING, gives no spring at all.
		this.pooltoySpring = spring;
		this.pooltoyLastPose = pose;

		// The spring fields are updated before these two calls, so anything that reads
		// getVerticalSpringOffset during them sees this tick's value.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
