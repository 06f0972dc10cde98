/*
 * Draws the legacy pooltoy watermelon cat through the watermelon cat renderer, with a reworked
 * layer stack. Construction removes particle and translucent layers, swaps partial layers for
 * ExpandedPartialLayer wrappers, and then passes an ExpandedPooltoyLayer fed by pooltoyTexture to
 * m_115326_. The typed scale and getRenderType are reached only through the m_7546_ and m_7225_
 * overrides.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexWatermelonCatRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexWatermelonCat;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyWatermelonCatRenderer extends LatexWatermelonCatRenderer {
	public LegacyPooltoyWatermelonCatRenderer(EntityRendererProvider.Context context) {
		super(context);

		this.f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer
				|| (Object) renderLayer instanceof LatexTranslucentLayer);

		// Wrap partial layers so they render with the pooltoy look
		for (int i = 0; i < this.f_115291_.size(); ++i) {
			RenderLayer<?, ?> renderLayer = this.f_115291_.get(i);
			if (renderLayer instanceof LatexPartialLayer) {
				// The replacement happens in place by index, and the loop only reads the size, so
				// no layer is skipped or visited twice.
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, (LatexPartialLayer) renderLayer));
			}
		}

		// This layer is passed after the loop, so it escapes wrapping; its lambda casts to
		// LatexWatermelonCat.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexWatermelonCat) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexWatermelonCat entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(LatexWatermelonCat entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// For example, glowing true with bodyVisible false gives m_110491_ even when translucent
		// is true. bodyVisible true gives m_110473_ whatever glowing is.
		if (glowing && !bodyVisible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		}
		return bodyVisible || translucent ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
	}

	public void scale(LatexWatermelonCat entity, PoseStack matrixStack, float partialTick) {
		// The parent's scaling is applied first, and the per-axis factors below follow it on the
		// same matrixStack.
		super.m_7546_(entity, matrixStack, partialTick);
		float verticalOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		// y gains what x and z lose. A spring of -0.4 gives an offset of 0.05, so x and z get 1.25
		// and y gets 1.35.
		matrixStack.m_85841_(1.3F - verticalOffset, 1.3F + verticalOffset, 1.3F - verticalOffset);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack matrixStack, float partialTick) {
		// This is the only path into the typed scale; the cast fails for other entity classes.
		this.scale((LatexWatermelonCat) entity, matrixStack, partialTick);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return this.getRenderType((LatexWatermelonCat) entity, bodyVisible, translucent, glowing);
	}
}
