/*
 * Makes a pooltoy form of DarkLatexWolfPup whose transfur mode is NONE and whose transfur colour,
 * max-health value and extra tick work come from ExpandedPooltoyBehavior. setAttributes caches
 * that health value in pooltoyMaxHealth, and m_7378_ writes it back onto f_22276_, so
 * setAttributes has to run first or 0.0 is applied. Each variantTick turns a pose change into a
 * spring value read through getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPup;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyDarkWolfPup extends DarkLatexWolfPup implements ExpandedPooltoy {
   public static final float SCALE = 1.3F;

   private Pose pooltoyLastPose = Pose.STANDING;
   private float pooltoySpring;
   private double pooltoyMaxHealth;

   public BasePooltoyDarkWolfPup(EntityType<? extends BasePooltoyDarkWolfPup> type, Level level) {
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
   public void setAttributes(AttributeMap attributeMap) {
      super.setAttributes(attributeMap);
      this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributeMap);
   }

   @Override
   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Placed after super.m_7378_ so the cached value is the last one written to f_22276_ in this
      // call; m_21153_ then gets the smaller of m_21223_ and m_21233_.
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
      Pose pose = this.m_20089_();
      // Nonzero for one tick only: STANDING to CROUCHING gives -0.7, CROUCHING to STANDING gives
      // 0.7, and everything else, including no change, gives 0.
      this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
              ? -0.7F
              : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
      this.pooltoyLastPose = pose;
      super.variantTick(level);
      ExpandedPooltoyBehavior.tick(this);
   }
}
