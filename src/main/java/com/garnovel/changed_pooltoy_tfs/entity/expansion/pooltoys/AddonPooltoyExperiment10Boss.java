/*
 * Turns the Experiment10BossEntity into a pooltoy variant. It switches transfurring off, fixes two
 * base-class answers and hands colour and per-tick work to ExpandedPooltoyBehavior. setAttributes
 * keeps a value from ExpandedPooltoyBehavior.attributes, and m_7378_ writes that value back onto
 * the f_22276_ attribute after a tag is read. Each variantTick first records a one-tick spring
 * impulse from the pose change, then runs the parent tick and then the shared behaviour.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.bosses.Experiment10BossEntity;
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

public class AddonPooltoyExperiment10Boss extends Experiment10BossEntity implements ExpandedPooltoy {
   public static final float SCALE = 1.3F;
   /**
    * Pose seen on the previous variantTick. Because it starts as STANDING, a mob first seen
    * crouching gets the -0.7 impulse on its first tick.
    */
   private Pose pooltoyLastPose = Pose.STANDING;
   private float pooltoySpring;
   private double pooltoyMaxHealth;

   public AddonPooltoyExperiment10Boss(EntityType<? extends AddonPooltoyExperiment10Boss> type, Level level) {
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
      // Keeps the value so m_7378_ can apply it again after a tag load.
      this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Runs after super so the value captured in setAttributes is the last one written to
      // f_22276_ here; the next line then keeps m_21223_() no greater than m_21233_().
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
      // Example: last STANDING, now CROUCHING gives -0.7; on the next tick both are CROUCHING, so
      // the offset drops back to 0.0; going back to STANDING gives +0.7.
      this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F);
      this.pooltoyLastPose = pose;
      super.variantTick(level);
      // Runs last, so anything it reads through getVerticalSpringOffset already reflects this
      // tick's pose change.
      ExpandedPooltoyBehavior.tick(this);
   }
}
