/*
 * Gives a LatexLeaf-based entity the shared pooltoy behaviour at 1.3 times size. Transfur mode is
 * NONE, and colour and per-tick logic are handed to ExpandedPooltoyBehavior. A one-tick vertical
 * spring impulse is derived from pose changes in variantTick and exposed through
 * getVerticalSpringOffset. setAttributes records a max-health value that m_7378_ reapplies after
 * super has read the tag, so if setAttributes never ran, the 0.0 default is what gets applied.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexLeaf;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyLeaf extends LatexLeaf implements ExpandedPooltoy {
	/**
	 * Uniform size factor read by the matching renderer, which bends it per axis by the spring
	 * offset.
	 */
	public static final float SCALE = 1.3f;

	/**
	 * Pose seen on the previous variantTick; because it starts at STANDING, an entity whose first
	 * seen pose is CROUCHING gets a -0.7 impulse on that first tick.
	 */
	private Pose pooltoyLastPose = Pose.STANDING;
	private float pooltoySpring;
	/**
	 * Written only by setAttributes; stays 0.0 until then.
	 */
	private double pooltoyMaxHealth;


	public BasePooltoyLeaf(EntityType<? extends BasePooltoyLeaf> type, Level level) {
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
		pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
	}

	@Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
		// Caps m_21223_ at m_21233_ after the attribute change, so a stored 30 against a cap of 20
		// becomes 20, while 12 stays 12.
		m_21153_((float) Math.min(m_21223_(), m_21233_()));
	}

	@Override
	public Color3 getTransfurColor(TransfurCause cause) {
		return ExpandedPooltoyBehavior.transfurColor(this, cause);
	}

	@Override
	public float getVerticalSpringOffset() {
		return pooltoySpring;
	}

	@Override
	public void variantTick(Level level) {
		Pose pose = this.m_20089_();
		// The impulse lasts a single tick because the next tick sees equal poses and yields 0.
		// STANDING to CROUCHING gives -0.7, CROUCHING to STANDING gives 0.7, and any other pair
		// (for example STANDING to SWIMMING) gives 0. The comparison must run before
		// pooltoyLastPose is overwritten.
		pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
		pooltoyLastPose = pose;
		// super.variantTick and ExpandedPooltoyBehavior.tick run after the update, so both see
		// this tick's spring value.
		super.variantTick(level);
		ExpandedPooltoyBehavior.tick(this);
	}

}
