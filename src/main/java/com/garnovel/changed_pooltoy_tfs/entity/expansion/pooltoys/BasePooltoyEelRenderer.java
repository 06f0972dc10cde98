/*
 * Renders the pooltoy eel by extending LatexEelRenderer, filtering its layers, wrapping partial
 * layers in ExpandedPartialLayer and adding an ExpandedPooltoyLayer keyed to the parent texture.
 * getRenderType picks a render type from the visibility flags, and scale stretches the model from
 * the entity's simulated spring. The m_7546_ and m_7225_ overrides cast to LatexEel and delegate
 * to them.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexEelRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexEel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyEelRenderer extends LatexEelRenderer {
   public BasePooltoyEelRenderer(EntityRendererProvider.Context context) {
      super(context);
      // Filtering runs before the wrapping pass, so that pass iterates a list of fixed size.
      this.f_115291_.removeIf((layer) -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

      for (int i = 0; i < this.f_115291_.size(); i++) {
         if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
            this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
         }
      }

      this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexEel)entity)));
   }

   private ResourceLocation pooltoyTexture(LatexEel entity) {
      // Calls super explicitly so the layer lambda and getRenderType both get the parent
      // renderer's texture for the eel.
      return super.m_5478_(entity);
   }

   protected RenderType getRenderType(LatexEel entity, boolean bodyVisible, boolean translucent, boolean glowing) {
      if (glowing && !bodyVisible) {
         return RenderType.m_110491_(this.pooltoyTexture(entity));
      } else {
         // null is returned only when the body is hidden and neither translucent nor glowing is
         // set.
         return !bodyVisible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
      }
   }

   public void scale(LatexEel entity, PoseStack pose, float partialTick) {
      super.m_7546_(entity, pose, partialTick);
      float scale = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick)
              * -0.125F;
      // Spring 0.4 gives scale -0.05 and arguments 1.35, 1.25, 1.35.
      pose.m_85841_(BasePooltoyEel.SCALE - scale, BasePooltoyEel.SCALE + scale, BasePooltoyEel.SCALE - scale);
   }

   @Override
   public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
      this.scale((LatexEel)entity, pose, partialTick);
   }

   protected RenderType m_7225_(LivingEntity entity, boolean showBody, boolean translucent, boolean glowing) {
      return this.getRenderType((LatexEel)entity, showBody, translucent, glowing);
   }
}
