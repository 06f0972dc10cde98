/*
 * Makes a pooltoy version of the female dark latex wolf whose health, transfur colour and tick are
 * routed through ExpandedPooltoyBehavior. The attribute value saved in setAttributes is pushed
 * back after NBT loading in m_7378_. variantTick records pose changes as a spring value before
 * super.variantTick and the shared tick run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfFemale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class dark_pooltoy_wolf_female extends DarkLatexWolfFemale implements ExpandedPooltoy {
	public static final float SCALE = 1.3F;

	/**
	 * This starts as STANDING, so an entity whose first tick is crouching gets -0.7 on that tick.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public dark_pooltoy_wolf_female(EntityType<? extends dark_pooltoy_wolf_female> type, Level level) {
		super(type, level);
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
		// This fills pooltoyMaxHealth, which m_7378_ depends on, so this method must have run
		// before loading for the reapplied value to mean anything.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		// Clamping after the reapply stops m_21223_() from staying above a lowered m_21233_(); for
		// example, a saved 30 against a limit of 20 becomes 20.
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
		// Bounce when switching between standing and crouching
		Pose pose = this.m_20089_();
		// Only the two named transitions give a bounce. Crouching, then swimming, then standing
		// gives none, because swimming becomes the last pose.
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
				: this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
		// The pose is saved only after the comparison, so the next tick compares against this one.
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
