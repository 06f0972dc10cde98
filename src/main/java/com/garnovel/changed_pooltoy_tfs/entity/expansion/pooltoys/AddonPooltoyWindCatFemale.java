/*
 * Adapts LatexWindCatFemaleEntity into a pooltoy: transfur mode is NONE, and colour and per-tick
 * work are delegated to ExpandedPooltoyBehavior. The health figure that
 * ExpandedPooltoyBehavior.attributes returns in setAttributes is stored, then written back to the
 * attribute once m_7378_ has read saved data. variantTick records pose changes as a one-tick
 * spring value, which getVerticalSpringOffset returns.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexWindCatFemaleEntity;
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

public class AddonPooltoyWindCatFemale extends LatexWindCatFemaleEntity implements ExpandedPooltoy {
	/**
	 * Base render scale, read by AddonPooltoyWindCatFemaleRenderer and combined there with the
	 * spring.
	 */
	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public AddonPooltoyWindCatFemale(EntityType<? extends AddonPooltoyWindCatFemale> type, Level level) {
		// The raw cast is what allows the subclass's EntityType through to the parent
		// constructor's type parameter.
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
		// Placed after super.m_7378_ so that pooltoyMaxHealth overrides the loaded value. Before
		// setAttributes runs, the field holds 0.0.
		m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
		// Clamps the current value to m_21233_ so it never exceeds the newly applied attribute.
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
		// The result is -0.7 on a STANDING to CROUCHING change, 0.7 on CROUCHING to STANDING, and
		// 0.0 on every other tick, including when the pose stays the same.
		pooltoySpring = pooltoyLastPose == Pose.STANDING && currentTickPose == Pose.CROUCHING ? -0.7F : pooltoyLastPose == Pose.CROUCHING && currentTickPose == Pose.STANDING ? 0.7F : 0.0F;
		pooltoyLastPose = currentTickPose;
		// The parent and pooltoy ticks run after the spring and last pose are updated, so they see
		// this tick's state.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
