/*
 * Makes a LatexWhiteSnowLeopardMale act as a pooltoy that has no transfur mode and uses
 * ExpandedPooltoyBehavior for its colour and ticking. The health value returned when attributes
 * are set is kept in pooltoyMaxHealth and applied again after m_7378_ loads saved data.
 * variantTick compares the current pose with the previous tick's pose to produce a brief spring
 * offset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexWhiteSnowLeopardMale;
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

public class AddonPooltoyWhiteSnowLeopardMale extends LatexWhiteSnowLeopardMale implements ExpandedPooltoy {
	/**
	 * Base scale used by AddonPooltoyWhiteSnowLeopardMaleRenderer, which varies it by the spring.
	 */
	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public AddonPooltoyWhiteSnowLeopardMale(EntityType<? extends AddonPooltoyWhiteSnowLeopardMale> type, Level level) {
		// The raw EntityType cast gets past the mismatch between this class's type parameter and
		// the one the parent constructor expects.
		super((EntityType) type, level);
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
		pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Running after super.m_7378_ means the value from setAttributes wins over whatever was
		// read from the tag. It is still 0.0 if setAttributes has never run.
		m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
		// Brings the current value down to m_21233_ whenever it now exceeds it.
		m_21153_(Math.min(m_21223_(), m_21233_()));
	}

	@Override
	public Color3 getTransfurColor(TransfurCause cause) {
		return ExpandedPooltoyBehavior.transfurColor(this, cause);
	}

	public float getVerticalSpringOffset() {
		return pooltoySpring;
	}

	@Override
	public void variantTick(Level level) {
		// Bounce when switching between standing and crouching
		Pose currentTickPose = m_20089_();
		// A one-tick pulse: -0.7 when going from STANDING to CROUCHING, 0.7 for the reverse,
		// otherwise 0.0. Any other pose counts as neither.
		pooltoySpring = pooltoyLastPose == Pose.STANDING && currentTickPose == Pose.CROUCHING ? -0.7F : pooltoyLastPose == Pose.CROUCHING && currentTickPose == Pose.STANDING ? 0.7F : 0.0F;
		pooltoyLastPose = currentTickPose;
		// The spring is updated before the parent tick and the shared pooltoy tick, so both run
		// with this tick's value already set.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
