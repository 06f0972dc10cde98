/*
 * Makes a pooltoy variant of LatexRabbitFemale with transfur mode NONE, delegating colour and
 * per-tick work to ExpandedPooltoyBehavior. The max-health number is captured in setAttributes and
 * applied again in m_7378_ after the superclass reads its tag. variantTick turns a
 * STANDING/CROUCHING switch into a one-tick spring value for getVerticalSpringOffset. It then
 * calls the superclass tick and ExpandedPooltoyBehavior.tick in that order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitFemale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyRabbitFemale extends LatexRabbitFemale implements ExpandedPooltoy {

	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	/**
	 * Holds 0.0 until setAttributes has run, and m_7378_ applies whatever value it holds when
	 * called.
	 */
	private double pooltoyMaxHealth;

	public BasePooltoyRabbitFemale(EntityType<? extends BasePooltoyRabbitFemale> type, Level world) {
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
		// Runs after super.m_7378_, so this value for Attributes.f_22276_ is set last. Math.min
		// then keeps the m_21223_ value no greater than m_21233_. For example, 30 against 20
		// becomes 20, while 15 against 20 stays 15.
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
		// Saved only after the comparison above, so the next tick compares against this tick's
		// pose.
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
