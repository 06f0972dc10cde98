/*
 * Wraps FoxtaFoxyEntity as a pooltoy variant. It has transfurring switched off, fixed answers for
 * two base-class queries, and colour and per-tick handling passed to ExpandedPooltoyBehavior.
 * setAttributes caches the value ExpandedPooltoyBehavior.attributes returns, and m_7378_ writes it
 * onto f_22276_ again after reading a tag. Each variantTick sets a spring impulse from the pose
 * transition, then runs the parent tick and the shared tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.FoxtaFoxyEntity;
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

public class AddonPooltoyFoxtaFoxy extends FoxtaFoxyEntity implements ExpandedPooltoy {
   public static final float SCALE = 1.3F;
   /**
    * Begins as STANDING, so a first tick spent crouching still produces -0.7.
    */
   private Pose pooltoyLastPose = Pose.STANDING;
   private float pooltoySpring;
   private double pooltoyMaxHealth;

   public AddonPooltoyFoxtaFoxy(EntityType<? extends AddonPooltoyFoxtaFoxy> type, Level level) {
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
      // Cached for m_7378_, which reapplies it after every tag load.
      this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Placed after super so this is the final write to f_22276_ here; then m_21223_() is clamped
      // to at most m_21233_().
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
      // Example: standing then crouching gives -0.7 for one tick, then 0.0 while crouching
      // continues; standing up again gives 0.7.
      this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F);
      // Must be updated every tick so a held pose reads as no change.
      this.pooltoyLastPose = pose;
      super.variantTick(level);
      // Runs after super and after pooltoySpring is set for this tick.
      ExpandedPooltoyBehavior.tick(this);
   }
}
