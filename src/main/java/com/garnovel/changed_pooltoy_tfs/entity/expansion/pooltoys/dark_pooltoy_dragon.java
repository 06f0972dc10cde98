/*
 * Defines the legacy pooltoy dark dragon as a DarkDragon that gets its pooltoy behaviour from
 * ExpandedPooltoyBehavior. setAttributes records a max-health value, and m_7378_ reapplies it
 * after loading saved data. variantTick turns standing/crouching changes into a one-tick spring
 * value, readable through getVerticalSpringOffset, before the shared pooltoy tick runs.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.DarkDragon;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class dark_pooltoy_dragon extends DarkDragon implements ExpandedPooltoy {
	/**
	 * Matches the 1.3F base factor the legacy renderers use in scale.
	 */
	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public dark_pooltoy_dragon(EntityType<? extends dark_pooltoy_dragon> type, Level level) {
		super(type, level);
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
		// The value is cached so that m_7378_ can reapply it later. It holds 0.0 until this method
		// runs.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// This runs after super.m_7378_, so the stored value replaces whatever loading set. The
		// next line then caps m_21223_() at m_21233_().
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
		// Bounce when switching between standing and crouching
		Pose pose = this.m_20089_();
		// The spring is nonzero for exactly one tick per change: standing to crouching gives -0.7,
		// crouching to standing gives 0.7, and any other pair gives 0.
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
				: this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}
}
