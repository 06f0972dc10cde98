/*
 * Makes a pooltoy variant of LatexPurpleFox: transfur mode NONE, shared pooltoy logic handed to
 * ExpandedPooltoyBehavior, and a spring value driven by pose changes. setAttributes caches the
 * number ExpandedPooltoyBehavior.attributes returns, and m_7378_ applies it once the superclass
 * has read the tag. Each variantTick compares the pose with the one from the previous call and
 * stores a one-tick impulse for getVerticalSpringOffset. It then runs the superclass tick and
 * ExpandedPooltoyBehavior.tick, in that order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexPurpleFox;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyPurpleFox extends LatexPurpleFox implements ExpandedPooltoy {

	public static final float SCALE = 1.3F;

	/**
	 * Starts as STANDING, so an entity found crouching on its first tick gets the -0.7 impulse at
	 * once.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public BasePooltoyPurpleFox(EntityType<? extends BasePooltoyPurpleFox> type, Level world) {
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
		// Only a switch between these two poses gives a non-zero value. STANDING to CROUCHING
		// gives -0.7 and CROUCHING to STANDING gives 0.7. Holding a pose, or any other pair such
		// as STANDING to SWIMMING, gives 0.0, so each impulse lasts one tick.
		Pose pose = this.m_20089_();
		// Spring impulse when switching between standing and crouching
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
