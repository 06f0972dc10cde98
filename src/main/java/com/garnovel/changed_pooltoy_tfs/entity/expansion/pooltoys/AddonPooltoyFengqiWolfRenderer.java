/*
 * Draws the Fengqi wolf as a pooltoy over FengQIWolfRenderer. The constructor edits the inherited
 * layers in three steps: it removes particle and translucent latex layers, wraps partial layers in
 * place with ExpandedPartialLayer, and appends an ExpandedPooltoyLayer that uses the parent's
 * texture. m_7546_ and m_7225_ cast the entity and delegate to the typed scale and getRenderType.
 * Those add spring-driven squash on top of a 1.3 scale and pick a render type from that one
 * texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.FengQIWolfRenderer;
import net.foxyas.changedaddon.entity.simple.FengQIWolfEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyFengqiWolfRenderer extends FengQIWolfRenderer {
   public AddonPooltoyFengqiWolfRenderer(EntityRendererProvider.Context context) {
      super(context);
      // Done before wrapping, so the index loop runs over the already filtered list.
      this.f_115291_.removeIf((layer) -> {
         return layer instanceof LatexParticlesLayer || (Object)layer instanceof LatexTranslucentLayer;
      });

      for(int i = 0; i < this.f_115291_.size(); ++i) {
         if (this.f_115291_.get(i) instanceof LatexPartialLayer) {
            LatexPartialLayer partial = (LatexPartialLayer)this.f_115291_.get(i);
            // Replaced at the same index, so draw order is unchanged.
            this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
         }
      }

      // Appended last and never wrapped by the loop above.
      this.m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> {
         return this.pooltoyTexture((FengQIWolfEntity)entity);
      }));
   }

   /**
    * Reads the parent's texture through super, shared by the layer lambda and getRenderType.
    */
   private ResourceLocation pooltoyTexture(FengQIWolfEntity entity) {
      return super.m_5478_(entity);
   }

   protected RenderType getRenderType(FengQIWolfEntity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      // Glowing but not visible gives m_110491_; hidden from everyone gives null; otherwise
      // m_110473_, which also covers the case where the entity is hidden but still visible to the
      // player.
      if (isGlowing && !isVisible) {
         return RenderType.m_110491_(this.pooltoyTexture(entity));
      } else {
         return !isVisible && !isVisibleToPlayer ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
      }
   }

   public void scale(FengQIWolfEntity entity, PoseStack poseStack, float partialTick) {
      // Must call super.m_7546_; this.m_7546_ would bounce back into scale.
      super.m_7546_(entity, poseStack, partialTick);
      // Example: a simulated spring of 0.8 gives -0.1, so the scale is 1.4, 1.2, 1.4; a value of 0
      // keeps all three axes at 1.3.
      float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
      poseStack.m_85841_(AddonPooltoyFengqiWolf.SCALE - spring, AddonPooltoyFengqiWolf.SCALE + spring, AddonPooltoyFengqiWolf.SCALE - spring);
   }

   public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTick) {
      // Throws ClassCastException if the entity is not a FengQIWolfEntity.
      this.scale((FengQIWolfEntity)livingEntity, poseStack, partialTick);
   }

   protected RenderType m_7225_(LivingEntity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      return this.getRenderType((FengQIWolfEntity)entity, isVisible, isVisibleToPlayer, isGlowing);
   }
}
