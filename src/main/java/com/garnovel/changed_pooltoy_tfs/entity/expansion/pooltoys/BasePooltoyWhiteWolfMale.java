/*
 * Builds the pooltoy WhiteWolfMale entity by layering shared ExpandedPooltoyBehavior calls onto
 * WhiteWolfMale. setAttributes stores the value returned by ExpandedPooltoyBehavior.attributes in
 * pooltoyMaxHealth, and m_7378_ reapplies it after the tag is read. variantTick turns a pose
 * change into a one-tick spring value, which getVerticalSpringOffset reports.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.WhiteWolfMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyWhiteWolfMale extends WhiteWolfMale implements ExpandedPooltoy
{
	/**
	 * BasePooltoyWhiteWolfMaleRenderer reads this as the base factor for all three scale axes.
	 */
	public static final float SCALE = 1.3f;

	/**
	 * This starts as STANDING, so an entity whose first ticked pose is CROUCHING gets -0.7 on that
	 * tick.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring = 0f;
	private double pooltoyMaxHealth;

	public BasePooltoyWhiteWolfMale(EntityType<? extends BasePooltoyWhiteWolfMale> type, Level level)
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
		super.m_7378_(tag);
		// This is set after super.m_7378_, so whatever the tag put on f_22276_ is overwritten. The
		// following clamp passes min(m_21223_(), m_21233_()) to m_21153_; for example, 30 and 20
		// give 20.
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
		// STANDING then CROUCHING gives -0.7 for one tick, and CROUCHING then STANDING gives 0.7.
		// A held pose or any other pose gives 0, so the sequence STANDING, SWIMMING, CROUCHING
		// never produces a pulse.
		this.pooltoySpring =
			this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f :
			this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0f;
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
