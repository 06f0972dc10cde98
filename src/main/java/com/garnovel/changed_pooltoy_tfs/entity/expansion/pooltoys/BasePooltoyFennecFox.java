/*
 * Creates a pooltoy LatexFennecFox that never transfurs others, because its mode is NONE, and that
 * defers transfur colour, max health and extra tick behaviour to ExpandedPooltoyBehavior. The
 * health figure from setAttributes is kept in pooltoyMaxHealth until m_7378_ applies it to
 * f_22276_, and it is 0.0 before that. Pose changes seen in variantTick become a one-tick spring
 * value returned by getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyFennecFox extends LatexFennecFox implements ExpandedPooltoy {
   public static final float SCALE = 1.3F;

   private Pose pooltoyLastPose = Pose.STANDING;
   private float pooltoySpring;
   private double pooltoyMaxHealth;

   public BasePooltoyFennecFox(EntityType<? extends BasePooltoyFennecFox> type, Level level) {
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
      // Coming after super.m_7378_, this write of the cached value is the last one made to
      // f_22276_ in the call.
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
      // Each pose transition triggers a single tick of spring: -0.7 when going down into CROUCHING
      // from STANDING, 0.7 on the way back up, and otherwise 0.
      this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
              ? -0.7F
              : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
      // Updated before super.variantTick and ExpandedPooltoyBehavior.tick, so a
      // getVerticalSpringOffset read during them reflects this tick.
      this.pooltoyLastPose = pose;
      super.variantTick(level);
      ExpandedPooltoyBehavior.tick(this);
   }
}
