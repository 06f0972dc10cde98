/*
 * Draws the legacy pooltoy stiger on top of the stiger renderer. The constructor prunes particle
 * and translucent layers, wraps each partial layer in ExpandedPartialLayer and adds an
 * ExpandedPooltoyLayer. The m_7546_ and m_7225_ overrides cast the entity and hand off to scale
 * and getRenderType, and both of those use the parent's texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexStigerRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyStigerRenderer extends LatexStigerRenderer {
	public LegacyPooltoyStigerRenderer(EntityRendererProvider.Context context) {
		super(context);

		// These two layer kinds are pruned before the wrapping loop, so they are never wrapped.
		this.f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer
				|| (Object) renderLayer instanceof LatexTranslucentLayer);

		// Wrap partial layers so they render with the pooltoy look
		for (int i = 0; i < this.f_115291_.size(); ++i) {
			RenderLayer<?, ?> renderLayer = this.f_115291_.get(i);
			if (renderLayer instanceof LatexPartialLayer) {
				// set puts each wrapper back in the slot it came from, so neither the layer order
				// nor the list size changes.
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, (LatexPartialLayer) renderLayer));
			}
		}

		// This layer is added after the loop, so it is never wrapped; its lambda casts to
		// LatexStiger.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexStiger) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexStiger entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(LatexStiger entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Glowing with a hidden body takes m_110491_. Otherwise a visible or translucent body
		// takes m_110473_, and with all three flags false the method returns null.
		if (glowing && !bodyVisible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		}
		return bodyVisible || translucent ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
	}

	public void scale(LatexStiger entity, PoseStack matrixStack, float partialTick) {
		super.m_7546_(entity, matrixStack, partialTick);
		// The spring times -0.125 goes into opposite axes. A spring of 0.8 gives -0.1, so x and z
		// get 1.4 and y gets 1.2, around the 1.3 base.
		float verticalOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		matrixStack.m_85841_(1.3F - verticalOffset, 1.3F + verticalOffset, 1.3F - verticalOffset);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack matrixStack, float partialTick) {
		// The cast throws ClassCastException for anything that is not a LatexStiger.
		this.scale((LatexStiger) entity, matrixStack, partialTick);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return this.getRenderType((LatexStiger) entity, bodyVisible, translucent, glowing);
	}
}
