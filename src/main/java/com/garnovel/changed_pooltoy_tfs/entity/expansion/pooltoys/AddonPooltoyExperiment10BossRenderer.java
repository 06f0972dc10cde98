/*
 * Draws the boss as a pooltoy on top of Experiment10BossRenderer. The constructor rebuilds the
 * inherited layer list: particle and translucent latex layers are dropped, partial layers are
 * wrapped in ExpandedPartialLayer at the same index, and an ExpandedPooltoyLayer fed by the
 * parent's texture is appended. The untyped m_7546_ and m_7225_ overrides cast and forward to the
 * typed scale and getRenderType. Those apply a 1.3 base scale squashed by the entity's vertical
 * spring and choose a render type from that same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Experiment10BossRenderer;
import net.foxyas.changedaddon.entity.bosses.Experiment10BossEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExperiment10BossRenderer extends Experiment10BossRenderer {
   public AddonPooltoyExperiment10BossRenderer(EntityRendererProvider.Context context) {
      super(context);
      // Filtering runs before the wrap loop, so the loop's indices walk the already shortened
      // list.
      this.f_115291_.removeIf((layer) -> {
         return layer instanceof LatexParticlesLayer || (Object)layer instanceof LatexTranslucentLayer;
      });

      for(int i = 0; i < this.f_115291_.size(); ++i) {
         if (this.f_115291_.get(i) instanceof LatexPartialLayer) {
            LatexPartialLayer partial = (LatexPartialLayer)this.f_115291_.get(i);
            // Replacing the entry in place keeps each wrapped layer at its original draw position.
            this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
         }
      }

      // Appended after the loop, so it comes after every inherited layer that survived.
      this.m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> {
         return this.pooltoyTexture((Experiment10BossEntity)entity);
      }));
   }

   /**
    * Calls super.getTextureLocation directly, so the layer lambda and both render types share the
    * parent's texture.
    */
   private ResourceLocation pooltoyTexture(Experiment10BossEntity entity) {
      return super.m_5478_(entity);
   }

   protected RenderType getRenderType(Experiment10BossEntity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      // Three outcomes. Glowing but not visible gives m_110491_. Neither visible nor visible to
      // the player gives null. Anything else gives m_110473_, for example isVisible false,
      // isVisibleToPlayer true and isGlowing false.
      if (isGlowing && !isVisible) {
         return RenderType.m_110491_(this.pooltoyTexture(entity));
      } else {
         return !isVisible && !isVisibleToPlayer ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
      }
   }

   public void scale(Experiment10BossEntity entity, PoseStack poseStack, float partialTick) {
      // Uses super.m_7546_, because this.m_7546_ forwards back into this method and would recurse.
      super.m_7546_(entity, poseStack, partialTick);
      // Example: a simulated spring of 0.8 becomes -0.1, so the scale is 1.4, 1.2, 1.4, which is
      // shorter and wider; 0 leaves a uniform 1.3.
      float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
      poseStack.m_85841_(AddonPooltoyExperiment10Boss.SCALE - spring, AddonPooltoyExperiment10Boss.SCALE + spring, AddonPooltoyExperiment10Boss.SCALE - spring);
   }

   public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTick) {
      // The cast throws ClassCastException for any other LivingEntity.
      this.scale((Experiment10BossEntity)livingEntity, poseStack, partialTick);
   }

   protected RenderType m_7225_(LivingEntity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      return this.getRenderType((Experiment10BossEntity)entity, isVisible, isVisibleToPlayer, isGlowing);
   }
}
