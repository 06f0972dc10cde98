/*
 * Makes a PrototypeEntity behave as a pooltoy. Transfur is disabled, and the transfur color, max
 * health and per-tick logic are supplied by ExpandedPooltoyBehavior. The previous pose is kept
 * between ticks so variantTick can report a one-tick spring through getVerticalSpringOffset.
 * setAttributes records the max health, and m_7378_ restores it after the superclass handles the
 * compound tag.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.PrototypeEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class AddonPooltoyPrototype extends PrototypeEntity implements ExpandedPooltoy {
	public static final float SCALE = 1.3f;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;

	/**
	 * This field is left without an initializer, so a value set during the superclass constructor
	 * survives. It reads 0.0 if setAttributes has not run.
	 */
	private double pooltoyMaxHealth;

	public AddonPooltoyPrototype(EntityType<? extends AddonPooltoyPrototype> type, Level level) {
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
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
		// Lowers the value from m_21223_ to m_21233_ when it is above it, and leaves it unchanged
		// otherwise.
		this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
	}

	@Override
	public Color3 getTransfurColor(TransfurCause cause) {
		return ExpandedPooltoyBehavior.transfurColor(this, cause);
	}

	@Override
	public float getVerticalSpringOffset() {
		return this.pooltoySpring;
	}

	@Override
	public void variantTick(Level level) {
		var currentPose = this.m_20089_();
		// An example: crouching from standing yields -0.7 for that tick only. On the next tick,
		// CROUCHING to CROUCHING yields 0, and standing up again yields 0.7.
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7f
				: this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7f
				: 0.0f;
		this.pooltoyLastPose = currentPose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
