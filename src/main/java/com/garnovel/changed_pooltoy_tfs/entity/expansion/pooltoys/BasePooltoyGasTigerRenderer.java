/*
 * Renders the pooltoy tiger using the parent's model and texture without the latex particle and
 * translucent layers. Each LatexPartialLayer is wrapped in ExpandedPartialLayer, and an
 * ExpandedPooltoyLayer is appended. m_7546_ and m_7225_ cast to GasTiger and hand off to scale and
 * getRenderType. scale then squashes and stretches around BasePooltoyGasTiger.SCALE from a
 * simulated spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.GasTigerRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.GasTiger;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGasTigerRenderer extends GasTigerRenderer {
	public BasePooltoyGasTigerRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Removing these layers first means the loop's indices match the list that remains.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			RenderLayer<GasTiger, ?> layer = this.f_115291_.get(i);
			if (!(layer instanceof LatexPartialLayer partial))
				continue;
			// Each LatexPartialLayer is swapped at its own index, so the layer order is unchanged.
			this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		}
		// This layer is added once the loop is done, so it is not wrapped.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((GasTiger) entity)));
	}

	private ResourceLocation pooltoyTexture(GasTiger entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(GasTiger entity, boolean visible, boolean translucent, boolean glowing) {
		// Not visible but glowing gives m_110491_. Not visible, not translucent and not glowing
		// gives null. Otherwise m_110473_ is used, always with the parent's texture.
		if (glowing && !visible)
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		else
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
	}

	public void scale(GasTiger entity, PoseStack pose, float partialTick) {
		// The parent's m_7546_ is called directly, because the override here forwards to scale and
		// would loop.
		super.m_7546_(entity, pose, partialTick);
		// Squash and stretch around the base scale
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		// A simulated spring of 1.6 gives spring -0.2, so x and z become 1.5 and y becomes 1.1. A
		// spring of 0 keeps 1.3 on every axis.
		pose.m_85841_(BasePooltoyGasTiger.SCALE - spring, BasePooltoyGasTiger.SCALE + spring, BasePooltoyGasTiger.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		this.scale((GasTiger) entity, stack, partialTick);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		// Passing an entity that is not a GasTiger throws ClassCastException at the cast.
		return this.getRenderType((GasTiger) entity, visible, translucent, glowing);
	}
}
