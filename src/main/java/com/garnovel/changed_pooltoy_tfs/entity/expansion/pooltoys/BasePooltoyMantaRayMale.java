/*
 * Makes a LatexMantaRayMale behave as a 1.3-scale pooltoy, with transfur mode NONE and colour plus
 * per-tick work delegated to ExpandedPooltoyBehavior. On each variantTick, a pose change between
 * STANDING and CROUCHING sets a spring value that lasts one tick, read back through
 * getVerticalSpringOffset. The max-health figure taken in setAttributes is reapplied by m_7378_
 * once super has handled the tag. It remains 0.0 if setAttributes was skipped.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyMantaRayMale extends LatexMantaRayMale implements ExpandedPooltoy {
	/**
	 * Size factor the male manta ray renderer combines with the spring offset.
	 */
	public static final float SCALE = 1.3f;

	/**
	 * Last observed pose; the STANDING start means a first seen CROUCHING pose yields -0.7.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	/**
	 * Set solely in setAttributes and 0.0 before that.
	 */
	private double pooltoyMaxHealth;


	public BasePooltoyMantaRayMale(EntityType<? extends BasePooltoyMantaRayMale> type, Level level) {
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
		pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
		// Health is clamped so m_21223_ never exceeds m_21233_; for example 40 against 30 gives
		// 30.
		m_21153_((float) Math.min(m_21223_(), m_21233_()));
	}

	@Override
	public Color3 getTransfurColor(TransfurCause cause) {
		return ExpandedPooltoyBehavior.transfurColor(this, cause);
	}

	@Override
	public float getVerticalSpringOffset() {
		return pooltoySpring;
	}

	@Override
	public void variantTick(Level level) {
		Pose pose = this.m_20089_();
		// Must run before pooltoyLastPose is updated. STANDING to CROUCHING gives -0.7 and
		// CROUCHING to STANDING gives 0.7; equal poses or other pairs give 0, so each impulse
		// lasts one tick.
		pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
		pooltoyLastPose = pose;
		// Ordering puts the spring update ahead of both ticks so they observe this tick's value.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}

}
