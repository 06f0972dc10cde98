/*
 * Makes a pooltoy variant of LatexRaccoon: transfur mode NONE, colour and per-tick work from
 * ExpandedPooltoyBehavior, and a spring value from pose changes. The max-health number from
 * setAttributes is applied again in m_7378_ after the superclass has loaded its tag. variantTick
 * sets the spring from the previous and current pose and then runs both the superclass tick and
 * ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexRaccoon;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyRaccoon extends LatexRaccoon implements ExpandedPooltoy {

	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	/**
	 * Holds only the current tick's impulse, which is -0.7, 0.7 or 0.0. Every variantTick
	 * overwrites it, so getVerticalSpringOffset returns a non-zero value for a single tick per
	 * pose switch.
	 */
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public BasePooltoyRaccoon(EntityType<? extends BasePooltoyRaccoon> type, Level world) {
		super(type, world);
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
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Comes after super.m_7378_, so this value for Attributes.f_22276_ is the last one set.
		// The Math.min on the next line then caps the m_21223_ value at m_21233_.
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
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
		// Spring impulse when switching between standing and crouching
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		// Runs last, after the spring value and the superclass tick are both current for this
		// tick.
		ExpandedPooltoyBehavior.tick(this);
	}
}
