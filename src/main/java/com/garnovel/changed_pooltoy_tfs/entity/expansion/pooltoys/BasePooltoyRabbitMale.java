/*
 * Makes a pooltoy variant of LatexRabbitMale that never transfurs (mode NONE) and uses
 * ExpandedPooltoyBehavior for transfur colour, max health and per-tick work. setAttributes must
 * run before m_7378_ for the cached health number to be meaningful. variantTick derives a one-tick
 * spring impulse from consecutive poses, exposed through getVerticalSpringOffset. It then runs the
 * superclass tick and the shared pooltoy tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyRabbitMale extends LatexRabbitMale implements ExpandedPooltoy {

	/**
	 * Base factor that BasePooltoyRabbitMaleRenderer passes to m_85841_ on every axis before the
	 * spring offset is added.
	 */
	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public BasePooltoyRabbitMale(EntityType<? extends BasePooltoyRabbitMale> type, Level world) {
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
		// Called after super.setAttributes, so ExpandedPooltoyBehavior.attributes sees the map as
		// the superclass left it.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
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
		// Last pose CROUCHING and current STANDING gives 0.7. The reverse gives -0.7. Any other
		// pair, including the same pose twice, resets the value to 0.0.
		Pose pose = this.m_20089_();
		// Spring impulse when switching between standing and crouching
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
