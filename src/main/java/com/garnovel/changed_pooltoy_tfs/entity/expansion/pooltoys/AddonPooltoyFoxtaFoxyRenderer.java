/*
 * Draws FoxtaFoxyEntity as a pooltoy over FoxtaFoxyRenderer. Its constructor removes particle and
 * translucent latex layers, swaps each partial layer for an ExpandedPartialLayer at the same
 * index, and appends an ExpandedPooltoyLayer that takes the parent's texture. The m_7546_ and
 * m_7225_ overrides cast and forward to the typed scale and getRenderType. Scale combines a 1.3
 * base with a vertical spring squash, and the render type is picked from the parent texture
 * according to visibility and glow.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.FoxtaFoxyRenderer;
import net.foxyas.changedaddon.entity.simple.FoxtaFoxyEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyFoxtaFoxyRenderer extends FoxtaFoxyRenderer {
   public AddonPooltoyFoxtaFoxyRenderer(EntityRendererProvider.Context context) {
      super(context);
      // Removal first keeps the following index loop working on the final list.
      this.f_115291_.removeIf((layer) -> {
         return layer instanceof LatexParticlesLayer || (Object)layer instanceof LatexTranslucentLayer;
      });

      for(int i = 0; i < this.f_115291_.size(); ++i) {
         if (this.f_115291_.get(i) instanceof LatexPartialLayer) {
            LatexPartialLayer partial = (LatexPartialLayer)this.f_115291_.get(i);
            // In-place replacement preserves each layer's draw position.
            this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
         }
      }

      // Appended after wrapping, so it sits at the end of the layer list.
      this.m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> {
         return this.pooltoyTexture((FoxtaFoxyEntity)entity);
      }));
   }

   /**
    * Uses super.getTextureLocation so every pooltoy render path draws the parent's texture.
    */
   private ResourceLocation pooltoyTexture(FoxtaFoxyEntity entity) {
      return super.m_5478_(entity);
   }

   protected RenderType getRenderType(FoxtaFoxyEntity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      // Glowing and not visible gives m_110491_; neither visible nor visible to the player gives
      // null; all other combinations give m_110473_.
      if (isGlowing && !isVisible) {
         return RenderType.m_110491_(this.pooltoyTexture(entity));
      } else {
         return !isVisible && !isVisibleToPlayer ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
      }
   }

   public void scale(FoxtaFoxyEntity entity, PoseStack poseStack, float partialTick) {
      // super.m_7546_ avoids recursion, since this.m_7546_ forwards into scale.
      super.m_7546_(entity, poseStack, partialTick);
      // Example: a simulated spring of -0.4 gives 0.05, so the scale is 1.25 wide, 1.35 tall and
      // 1.25 deep.
      float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
      poseStack.m_85841_(AddonPooltoyFoxtaFoxy.SCALE - spring, AddonPooltoyFoxtaFoxy.SCALE + spring, AddonPooltoyFoxtaFoxy.SCALE - spring);
   }

   public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTick) {
      // The cast fails with ClassCastException for any other entity type.
      this.scale((FoxtaFoxyEntity)livingEntity, poseStack, partialTick);
   }

   protected RenderType m_7225_(LivingEntity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      return this.getRenderType((FoxtaFoxyEntity)entity, isVisible, isVisibleToPlayer, isGlowing);
   }
}
