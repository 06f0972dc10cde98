/*
 * A PinkCyanSkunkEntity turned into a pooltoy that never transfurs others and hands its max
 * health, transfur color and per-tick work to ExpandedPooltoyBehavior. Each variantTick compares
 * the current pose with the previous one to produce a one-tick vertical spring impulse, which
 * getVerticalSpringOffset reports. setAttributes captures pooltoyMaxHealth, and m_7378_ pushes it
 * back onto the attribute.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.PinkCyanSkunkEntity;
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

public class AddonPooltoyPinkCyanSkunk extends PinkCyanSkunkEntity implements ExpandedPooltoy {
	public static final float SCALE = 1.3f;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;

	/**
	 * This field has no initializer, so a value stored while the superclass constructor runs is
	 * not reset afterwards. It holds 0.0 until setAttributes runs.
	 */
	private double pooltoyMaxHealth;

	public AddonPooltoyPinkCyanSkunk(EntityType<? extends AddonPooltoyPinkCyanSkunk> type, Level level) {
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
		// The value is nonzero only on the tick of a transition. STANDING to CROUCHING gives -0.7
		// and CROUCHING to STANDING gives 0.7. Any other pair, including an unchanged pose, gives
		// 0.
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7f
				: this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7f
				: 0.0f;
		this.pooltoyLastPose = currentPose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
