/*
 * Makes a GasSkunk variant that never transfurs and that delegates max-health setup, transfur
 * colour and per-tick behaviour to ExpandedPooltoyBehavior. It also keeps a one-tick vertical
 * spring offset set by standing and crouching transitions. m_7378_ reapplies the max health cached
 * by setAttributes, so that method must have run beforehand.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.GasSkunk;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGasSkunk extends GasSkunk implements ExpandedPooltoy {
	/**
	 * Base scale for this skunk; its renderer squashes and stretches around this value.
	 */
	public static final float SCALE = 1.3F;

	/**
	 * Initialised to STANDING, so crouching on the first tick still counts as a
	 * standing-to-crouching change.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public BasePooltoyGasSkunk(EntityType<? extends BasePooltoyGasSkunk> type, Level level) {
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
		// The value is captured after the parent sets up the map; before this call the field is
		// 0.0.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		// The smaller of m_21223_() and m_21233_() goes to m_21153_, so 25 against 18 passes 18,
		// and 10 against 18 passes 10.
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
		// The offset is set for one tick only. Crouching then standing gives 0.7, and the
		// following standing tick gives 0.0. Any other pose in between breaks the pair and yields
		// no spring.
		this.pooltoySpring = spring;
		this.pooltoyLastPose = pose;

		// The spring state is refreshed first, so getVerticalSpringOffset reflects this tick
		// during both delegated calls.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
