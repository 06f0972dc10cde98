/*
 * Wraps LatexMermaidShark as a 1.3-scale pooltoy with transfur mode NONE, passing transfur colour
 * and per-tick handling to ExpandedPooltoyBehavior. Pose changes between STANDING and CROUCHING in
 * variantTick set a one-tick spring value returned by getVerticalSpringOffset. setAttributes
 * records a max health that m_7378_ writes back after super reads the tag. The figure is 0.0 if
 * setAttributes has not been called.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexMermaidShark;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyMermaidShark extends LatexMermaidShark implements ExpandedPooltoy {
	/**
	 * Base scale shared with BasePooltoyMermaidSharkRenderer, which skews it per axis by the
	 * spring.
	 */
	public static final float SCALE = 1.3f;

	/**
	 * Pose from the last tick, initialised to STANDING, so spawning into CROUCHING counts as a
	 * transition.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	/**
	 * Assigned only in setAttributes; 0.0 before that.
	 */
	private double pooltoyMaxHealth;


	public BasePooltoyMermaidShark(EntityType<? extends BasePooltoyMermaidShark> type, Level level) {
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
		// Keeps m_21223_ no higher than m_21233_ after the reset; for example 22 against 16
		// becomes 16.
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
		// The comparison uses the old pose before it is overwritten: STANDING to CROUCHING gives
		// -0.7, the reverse gives 0.7, and every other case gives 0, so the value resets the
		// following tick.
		pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
		pooltoyLastPose = pose;
		// Both tick calls come after the spring is set and see the current value.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}

}
