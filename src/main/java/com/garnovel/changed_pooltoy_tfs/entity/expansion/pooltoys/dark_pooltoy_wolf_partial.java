/*
 * Gives the partial dark latex wolf a pooltoy variant that reuses DarkLatexWolfPartial and
 * delegates colour, attributes and ticking to ExpandedPooltoyBehavior. A max-health figure
 * captured in setAttributes is reapplied and clamped whenever m_7378_ reads saved data.
 * variantTick derives a one-tick bounce from standing/crouching switches and then runs both the
 * parent and the shared tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPartial;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class dark_pooltoy_wolf_partial extends DarkLatexWolfPartial implements ExpandedPooltoy {
	/**
	 * This has the same value as the 1.3F factor in the legacy renderers' scale.
	 */
	public static final float SCALE = 1.3F;

	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	private double pooltoyMaxHealth;

	public dark_pooltoy_wolf_partial(EntityType<? extends dark_pooltoy_wolf_partial> type, Level level) {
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
		// This runs after the parent has set its attributes, so the cached figure comes from the
		// finished map.
		this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// After loading, the cached figure wins over the saved one, and current health is then
		// lowered to fit if needed.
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
		// For example, standing on one tick and crouching on the next gives -0.7; the tick after
		// that, still crouching, gives 0.
		this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
				: this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
		this.pooltoyLastPose = pose;
		super.variantTick(level);
		// The shared pooltoy tick runs last, after this class and the parent have done their work
		// for the tick.
		ExpandedPooltoyBehavior.tick(this);
	}
}
