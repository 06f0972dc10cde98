/*
 * Builds the pooltoy LatexYuin entity, reusing the shared ExpandedPooltoyBehavior helpers for
 * attributes, transfur color and ticking. pooltoyMaxHealth is captured in setAttributes and forced
 * back onto f_22276_ whenever m_7378_ runs. variantTick compares the current pose with the one
 * kept from the previous tick to produce a short spring pulse that getVerticalSpringOffset
 * returns.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexYuin;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyYuin extends LatexYuin implements ExpandedPooltoy
{
	/**
	 * BasePooltoyYuinRenderer uses this as the base factor on each axis.
	 */
	public static final float SCALE = 1.3f;

	private Pose pooltoyLastPose = Pose.STANDING;
	/**
	 * This is nonzero only on the tick of a STANDING/CROUCHING transition and is reset to 0 on the
	 * next tick.
	 */
	private float pooltoySpring = 0f;
	private double pooltoyMaxHealth;

	public BasePooltoyYuin(EntityType<? extends BasePooltoyYuin> type, Level level)
	{
		super(type, level);
	}

	@Override
	public TransfurMode getTransfurMode()
	{
		return TransfurMode.NONE;
	}

	@Override
	public boolean m_6040_()
	{
		return true;
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21640_;
	}

	@Override
	public void setAttributes(AttributeMap map)
	{
		super.setAttributes(map);
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
	}

	@Override
	public void m_7378_(CompoundTag tag)
	{
		// super.m_7378_ runs first, so the restored f_22276_ value and the clamp that follows
		// override what it read.
		super.m_7378_(tag);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
	}

	@Override
	public Color3 getTransfurColor(TransfurCause cause)
	{
		return ExpandedPooltoyBehavior.transfurColor(this, cause);
	}

	@Override
	public float getVerticalSpringOffset()
	{
		return this.pooltoySpring;
	}

	@Override
	public void variantTick(Level level)
	{
		final var pose = this.m_20089_();
		// Over four ticks with the poses STANDING, CROUCHING, CROUCHING, STANDING, the spring is
		// 0, -0.7, 0, 0.7.
		this.pooltoySpring =
			this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f :
			this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0f;
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		// This runs last, after the spring and the inherited tick have both been updated.
		ExpandedPooltoyBehavior.tick(this);
	}
}
