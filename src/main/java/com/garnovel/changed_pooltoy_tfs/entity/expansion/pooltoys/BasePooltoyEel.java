/*
 * Builds a pooltoy variant of LatexEel that disables transfur through TransfurMode.NONE and hands
 * its transfur colour, max-health number and extra tick logic to ExpandedPooltoyBehavior. The
 * health number is cached by setAttributes and reapplied to f_22276_ in m_7378_, so the cache must
 * be filled first. variantTick converts a standing/crouching switch into a spring value exposed by
 * getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexEel;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyEel extends LatexEel implements ExpandedPooltoy {
   /**
    * BasePooltoyEelRenderer writes 1.3F directly instead of reading this constant, so changing it
    * alone does not alter the rendered size.
    */
   public static final float SCALE = 1.3F;

   private Pose pooltoyLastPose = Pose.STANDING;
   private float pooltoySpring;
   private double pooltoyMaxHealth;

   public BasePooltoyEel(EntityType<? extends BasePooltoyEel> type, Level level) {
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
      this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
      // Whichever of m_21223_ and m_21233_ is smaller is handed to m_21153_; for example, 30 and
      // 20 give 20.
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
      // Example: saved STANDING and current CROUCHING gives -0.7; the next tick, still CROUCHING,
      // gives 0 again.
      this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
              ? -0.7F
              : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
      this.pooltoyLastPose = pose;
      super.variantTick(level);
      ExpandedPooltoyBehavior.tick(this);
   }
}
