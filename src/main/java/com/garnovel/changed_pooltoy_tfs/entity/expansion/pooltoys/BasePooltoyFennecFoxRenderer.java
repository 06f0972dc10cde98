/*
 * Renders the pooltoy fennec fox through LatexFennecFoxRenderer with particle and translucent
 * layers removed, partial layers wrapped and an ExpandedPooltoyLayer appended. getRenderType and
 * scale hold the behaviour, and m_7225_ and m_7546_ only cast to LatexFennecFox before delegating.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexFennecFoxRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyFennecFoxRenderer extends LatexFennecFoxRenderer {
   public BasePooltoyFennecFoxRenderer(EntityRendererProvider.Context context) {
      super(context);
      // Done before the wrapping loop so the list length the loop reads stays constant.
      this.f_115291_.removeIf((layer) -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

      for (int i = 0; i < this.f_115291_.size(); i++) {
         if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
            this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
         }
      }

      this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexFennecFox)entity)));
   }

   private ResourceLocation pooltoyTexture(LatexFennecFox entity) {
      return super.m_5478_(entity);
   }

   protected RenderType getRenderType(LatexFennecFox entity, boolean bodyVisible, boolean translucent, boolean glowing) {
      if (glowing && !bodyVisible) {
         return RenderType.m_110491_(this.pooltoyTexture(entity));
      } else {
         // A visible body gives m_110473_ regardless of the other flags; a hidden body gives
         // m_110491_ when glowing, m_110473_ when translucent, and null otherwise.
         return !bodyVisible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
      }
   }

   public void scale(LatexFennecFox entity, PoseStack pose, float partialTick) {
      // The super call is needed because this class's m_7546_ forwards to scale, so calling it
      // here would loop.
      super.m_7546_(entity, pose, partialTick);
      float scale = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick)
              * -0.125F;
      // Spring 1.6 gives scale -0.2 and arguments 1.5, 1.1, 1.5; the first and third always move
      // opposite to the second.
      pose.m_85841_(BasePooltoyFennecFox.SCALE - scale, BasePooltoyFennecFox.SCALE + scale, BasePooltoyFennecFox.SCALE - scale);
   }

   @Override
   public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
      this.scale((LatexFennecFox)entity, pose, partialTick);
   }

   protected RenderType m_7225_(LivingEntity entity, boolean showBody, boolean translucent, boolean glowing) {
      return this.getRenderType((LatexFennecFox)entity, showBody, translucent, glowing);
   }
}
