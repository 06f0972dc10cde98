/*
 * Draws Experiment10Entity as a pooltoy on top of Experiment10Renderer. The constructor strips
 * particle and translucent latex layers from the inherited list, wraps each remaining
 * LatexPartialLayer in ExpandedPartialLayer at its own index, and then appends an
 * ExpandedPooltoyLayer that uses the parent's texture. The untyped m_7546_ and m_7225_ overrides
 * cast the entity and forward to the typed scale and getRenderType. Scaling starts from 1.3 and is
 * stretched or squashed by the entity's vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Experiment10Renderer;
import net.foxyas.changedaddon.entity.bosses.Experiment10Entity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExperiment10Renderer extends Experiment10Renderer {
   public AddonPooltoyExperiment10Renderer(EntityRendererProvider.Context context) {
      super(context);
      // Removal comes first, so the index loop below only visits layers that remain.
      this.f_115291_.removeIf((layer) -> {
         return layer instanceof LatexParticlesLayer || (Object)layer instanceof LatexTranslucentLayer;
      });

      for(int i = 0; i < this.f_115291_.size(); ++i) {
         if (this.f_115291_.get(i) instanceof LatexPartialLayer) {
            LatexPartialLayer partial = (LatexPartialLayer)this.f_115291_.get(i);
            // set rather than add keeps the wrapped layer where the original sat in draw order.
            this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
         }
      }

      // Added after the wrap loop, so this layer is never itself wrapped and draws after the
      // inherited ones.
      this.m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> {
         return this.pooltoyTexture((Experiment10Entity)entity);
      }));
   }

   /**
    * Goes straight to super.getTextureLocation so the pooltoy layer and the render types all use
    * the parent's texture.
    */
   private ResourceLocation pooltoyTexture(Experiment10Entity entity) {
      return super.m_5478_(entity);
   }

   protected RenderType getRenderType(Experiment10Entity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      // Glowing while not visible gives m_110491_; not visible and not visible to the player gives
      // null; every other case, such as visible and not glowing, gives m_110473_.
      if (isGlowing && !isVisible) {
         return RenderType.m_110491_(this.pooltoyTexture(entity));
      } else {
         return !isVisible && !isVisibleToPlayer ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
      }
   }

   public void scale(Experiment10Entity entity, PoseStack poseStack, float partialTick) {
      // super is required here: this.m_7546_ calls back into scale.
      super.m_7546_(entity, poseStack, partialTick);
      // The factor -0.125 turns a simulated spring of -0.4 into 0.05, giving a scale of 1.25,
      // 1.35, 1.25, which is taller and narrower.
      float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
      poseStack.m_85841_(AddonPooltoyExperiment10.SCALE - spring, AddonPooltoyExperiment10.SCALE + spring, AddonPooltoyExperiment10.SCALE - spring);
   }

   public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTick) {
      // Casts and forwards; any entity that is not an Experiment10Entity throws
      // ClassCastException.
      this.scale((Experiment10Entity)livingEntity, poseStack, partialTick);
   }

   protected RenderType m_7225_(LivingEntity entity, boolean isVisible, boolean isVisibleToPlayer, boolean isGlowing) {
      return this.getRenderType((Experiment10Entity)entity, isVisible, isVisibleToPlayer, isGlowing);
   }
}
