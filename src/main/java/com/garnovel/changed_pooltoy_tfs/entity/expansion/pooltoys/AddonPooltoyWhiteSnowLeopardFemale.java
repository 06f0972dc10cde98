/*
 * Turns a LatexWhiteSnowLeopardFemale into a pooltoy that never transfurs and takes its colour and
 * per-tick behaviour from ExpandedPooltoyBehavior. setAttributes records pooltoyMaxHealth, and
 * m_7378_ applies it again after saved data is read. Each variantTick turns a change between
 * standing and crouching into a one-tick spring offset, which getVerticalSpringOffset exposes.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexWhiteSnowLeopardFemale;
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

public class AddonPooltoyWhiteSnowLeopardFemale extends LatexWhiteSnowLeopardFemale implements ExpandedPooltoy {
	/**
	 * Base render scale. The matching renderer reads it and adds the spring to it.
	 */
	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public AddonPooltoyWhiteSnowLeopardFemale(EntityType<? extends AddonPooltoyWhiteSnowLeopardFemale> type, Level level) {
		// The raw cast lets this subclass's entity type reach a parent constructor that is typed
		// for the parent's own class.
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
		// This must come after super.m_7378_ so that the stored pooltoyMaxHealth replaces whatever
		// the tag restored. The value is 0.0 if setAttributes has not run yet.
		m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
		// Clamps the current value so it never exceeds m_21233_ once the attribute has been reset.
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
		// The value is nonzero only on the tick the pose changes: STANDING to CROUCHING gives
		// -0.7, CROUCHING to STANDING gives 0.7, and anything else gives 0.0.
		pooltoySpring = pooltoyLastPose == Pose.STANDING && currentTickPose == Pose.CROUCHING ? -0.7F : pooltoyLastPose == Pose.CROUCHING && currentTickPose == Pose.STANDING ? 0.7F : 0.0F;
		pooltoyLastPose = currentTickPose;
		// The spring and last pose are updated first, so super.variantTick and
		// ExpandedPooltoyBehavior.tick both run with this tick's values already set.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
