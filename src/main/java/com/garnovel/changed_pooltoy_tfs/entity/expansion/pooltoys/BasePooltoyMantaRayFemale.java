/*
 * Turns a LatexMantaRayFemale into a pooltoy variant at 1.3 times size, with transfur mode NONE
 * and colour and ticking delegated to ExpandedPooltoyBehavior. variantTick turns a change between
 * STANDING and CROUCHING into a spring value that lasts one tick, and getVerticalSpringOffset
 * returns it. setAttributes stores a max-health figure, which m_7378_ pushes into the f_22276_
 * attribute after super has processed the tag. That figure is 0.0 if setAttributes has not run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyMantaRayFemale extends LatexMantaRayFemale implements ExpandedPooltoy {
	/**
	 * Base size factor that BasePooltoyMantaRayFemaleRenderer distorts per axis with the spring.
	 */
	public static final float SCALE = 1.3f;

	/**
	 * Previous tick's pose, seeded with STANDING, so a first seen pose of CROUCHING already counts
	 * as a transition.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	/**
	 * Only setAttributes assigns this; it defaults to 0.0.
	 */
	private double pooltoyMaxHealth;


	public BasePooltoyMantaRayFemale(EntityType<? extends BasePooltoyMantaRayFemale> type, Level level) {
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
		// After the attribute is reset, m_21223_ is limited to m_21233_; for example 25 against 18
		// becomes 18, and 10 against 18 is unchanged.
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
		// Compared before pooltoyLastPose is replaced, giving -0.7 on STANDING to CROUCHING, 0.7
		// on CROUCHING to STANDING, and 0 otherwise. A held pose produces 0 from the second tick
		// on.
		pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
		pooltoyLastPose = pose;
		// The inherited tick and ExpandedPooltoyBehavior.tick both run after the spring update and
		// read the new value.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}

}
