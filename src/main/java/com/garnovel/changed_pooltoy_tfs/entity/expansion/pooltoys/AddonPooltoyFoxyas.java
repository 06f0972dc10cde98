/*
 * Makes LatexSnowFoxFoxyasEntity into a pooltoy variant. Transfurring is off, two base-class
 * queries give fixed answers, and ExpandedPooltoyBehavior supplies the colour and the extra tick.
 * The value from ExpandedPooltoyBehavior.attributes is remembered in setAttributes and reapplied
 * to f_22276_ in m_7378_ after a tag is read. variantTick turns a pose change into a one-tick
 * spring offset before the parent and shared ticks run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.LatexSnowFoxFoxyasEntity;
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

public class AddonPooltoyFoxyas extends LatexSnowFoxFoxyasEntity implements ExpandedPooltoy {
   public static final float SCALE = 1.3F;
   /**
    * Defaults to STANDING, so crouching on the first tick registers as a drop.
    */
   private Pose pooltoyLastPose = Pose.STANDING;
   private float pooltoySpring;
   private double pooltoyMaxHealth;

   public AddonPooltoyFoxyas(EntityType<? extends AddonPooltoyFoxyas> type, Level level) {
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
      // Remembered so m_7378_ can overwrite whatever the tag load left on f_22276_.
      this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // After super, so this write is the last one to f_22276_ here; the next line keeps
      // m_21223_() within m_21233_().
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
      // Crouching from standing gives -0.7 and standing from crouching gives 0.7, for a single
      // tick each; any other pair, including an unchanged pose, gives 0.0.
      this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F);
      // Saved before the calls below so the next tick compares against this tick's pose.
      this.pooltoyLastPose = pose;
      super.variantTick(level);
      // Called last, after pooltoySpring holds this tick's value.
      ExpandedPooltoyBehavior.tick(this);
   }
}
