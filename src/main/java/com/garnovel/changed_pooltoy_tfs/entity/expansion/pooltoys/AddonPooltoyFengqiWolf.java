/*
 * Makes FengQIWolfEntity into a pooltoy variant that never transfurs, reports fixed answers for
 * two base-class queries and leaves colour and extra ticking to ExpandedPooltoyBehavior. The value
 * from ExpandedPooltoyBehavior.attributes is stored in setAttributes and pushed back onto f_22276_
 * whenever m_7378_ reads a tag. variantTick derives a one-tick spring impulse from the pose change
 * before the parent and shared ticks run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.FengQIWolfEntity;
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

public class AddonPooltoyFengqiWolf extends FengQIWolfEntity implements ExpandedPooltoy {
   public static final float SCALE = 1.3F;
   /**
    * Starts as STANDING, so crouching on the very first tick already counts as a transition.
    */
   private Pose pooltoyLastPose = Pose.STANDING;
   private float pooltoySpring;
   private double pooltoyMaxHealth;

   public AddonPooltoyFengqiWolf(EntityType<? extends AddonPooltoyFengqiWolf> type, Level level) {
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

   public void setAttributes(AttributeMap attributes) {
      super.setAttributes(attributes);
      // Stored so m_7378_ can restore it after a tag load.
      this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Follows super so this write is the last one to f_22276_ here; the line after limits
      // m_21223_() to m_21233_().
      this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
      this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
   }

   public Color3 getTransfurColor(TransfurCause cause) {
      return ExpandedPooltoyBehavior.transfurColor(this, cause);
   }

   public float getVerticalSpringOffset() {
      return this.pooltoySpring;
   }

   public void variantTick(Level level) {
      Pose pose = this.m_20089_();
      // Nonzero only on the tick the pose flips: STANDING to CROUCHING gives -0.7, CROUCHING to
      // STANDING gives 0.7, and an unchanged pose gives 0.0.
      this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F);
      // Updated before the calls below, so the next tick compares against this tick's pose.
      this.pooltoyLastPose = pose;
      super.variantTick(level);
      // Called after super so the shared behaviour sees this tick's pooltoySpring.
      ExpandedPooltoyBehavior.tick(this);
   }
}
