/*
 * Builds the pooltoy counterpart of WhiteLatexWolfMale with the same ExpandedPooltoyBehavior
 * wiring as the other pooltoy entities. pooltoyMaxHealth is filled by setAttributes and reimposed
 * by m_7378_. variantTick derives a per-tick spring from pose changes for getVerticalSpringOffset,
 * then defers to the inherited tick and ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyWhiteWolfMaleAlt extends WhiteLatexWolfMale implements ExpandedPooltoy
{
	/**
	 * BasePooltoyWhiteWolfMaleAltRenderer uses this as the base factor on each axis.
	 */
	public static final float SCALE = 1.3f;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring = 0f;
	/**
	 * This holds what ExpandedPooltoyBehavior.attributes(map) returned during setAttributes;
	 * m_7378_ writes it back into f_22276_.
	 */
	private double pooltoyMaxHealth;

	public BasePooltoyWhiteWolfMaleAlt(EntityType<? extends BasePooltoyWhiteWolfMaleAlt> type, Level level)
	{
		super(type, level);
	}

	@Override
	public TransfurMode getTransfurMode()
	{
		// This is always NONE, regardless of any entity state.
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
		super.m_7378_(tag);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		// As a clamp example, m_21223_() of 25 against m_21233_() of 20 passes 20 to m_21153_,
		// while 15 against 20 passes 15 unchanged.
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
		this.pooltoySpring =
			this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f :
			this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0f;
		// The spring and last pose are settled before super.variantTick and
		// ExpandedPooltoyBehavior.tick, so anything they read from getVerticalSpringOffset is this
		// tick's value.
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
