/*
 * Builds the pooltoy form of the male dark latex wolf on DarkLatexWolfMale, with the pooltoy hooks
 * delegated to ExpandedPooltoyBehavior. Health is cached in setAttributes and forced back in
 * m_7378_ after super has loaded. Each variantTick first works out a bounce from the pose change,
 * then runs the parent tick and ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class dark_pooltoy_wolf_male extends DarkLatexWolfMale implements ExpandedPooltoy {
	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public dark_pooltoy_wolf_male(EntityType<? extends dark_pooltoy_wolf_male> type, Level level) {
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
		// Whatever ExpandedPooltoyBehavior.attributes returns is kept, so it can survive NBT
		// loading through m_7378_.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Order matters here: the reapply comes after super.m_7378_, and the clamp comes last so
		// that it compares against the reapplied limit.
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
	}

	@Override
	public Color3 getTransfurColor(TransfurCause cause) {
		return ExpandedPooltoyBehavior.transfurColor(this, cause);
	}

	public float getVerticalSpringOffset() {
		// This returns the value from the last variantTick: -0.7, 0.7 or 0.
		return this.pooltoySpring;
	}

	@Override
	public void variantTick(Level level) {
		// Bounce when switching between standing and crouching
		Pose pose = this.m_20089_();
		// Holding a crouch gives 0 from the second tick on; only the switch itself produces ±0.7.
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
				: this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
		this.pooltoyLastPose = pose;
		// The spring is already set here, so the parent tick and the shared pooltoy tick both see
		// the value for this tick.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
