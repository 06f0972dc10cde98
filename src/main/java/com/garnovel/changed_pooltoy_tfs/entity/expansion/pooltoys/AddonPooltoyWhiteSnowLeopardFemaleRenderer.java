/*
 * Draws a LatexWhiteSnowLeopardFemale as a pooltoy on top of the parent renderer. The constructor
 * edits the inherited layer list once: particle and translucent layers are removed, partial layers
 * are wrapped, and an ExpandedPooltoyLayer is added. At draw time the LivingEntity-typed m_7225_
 * and m_7546_ cast and forward to getRenderType and scale. Those use the parent's texture and
 * AddonPooltoyWhiteSnowLeopardFemale.SCALE, with the entity's simulated spring added.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.LatexWhiteSnowLeopardFemaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexWhiteSnowLeopardFemale;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyWhiteSnowLeopardFemaleRenderer extends LatexWhiteSnowLeopardFemaleRenderer {
	public AddonPooltoyWhiteSnowLeopardFemaleRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The parent constructor must already have filled f_115291_. Filtering before the wrap
		// loop keeps the loop's indices from shifting.
		f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		// set replaces each LatexPartialLayer at its own index, so layer order is kept and the
		// list is never resized mid-loop.
		for (int i = 0; i < f_115291_.size(); i++)
			if (f_115291_.get(i) instanceof LatexPartialLayer partial)
				f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		// The lambda casts to LatexWhiteSnowLeopardFemale, so the layer must only be handed
		// entities of that type.
		m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> pooltoyTexture((LatexWhiteSnowLeopardFemale) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexWhiteSnowLeopardFemale entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(LatexWhiteSnowLeopardFemale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Hidden but glowing gives m_110491_. Hidden and not translucent gives null. A visible
		// body, glowing or not, falls through to m_110473_.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(entity));
		return (!bodyVisible && !translucent) ? null : RenderType.m_110473_(pooltoyTexture(entity));
	}

	public void scale(LatexWhiteSnowLeopardFemale entity, PoseStack poseStack, float ticks) {
		// The super call is deliberate, because this.m_7546_ delegates back here and would
		// recurse. The parent's transform is applied before this one.
		super.m_7546_(entity, poseStack, ticks);
		// A simulated spring of -0.4 yields spring = 0.05, so the scale is (1.25, 1.35, 1.25). The
		// body stretches taller and thins by the same amount.
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
		poseStack.m_85841_(AddonPooltoyWhiteSnowLeopardFemale.SCALE - spring, AddonPooltoyWhiteSnowLeopardFemale.SCALE + spring, AddonPooltoyWhiteSnowLeopardFemale.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float ticks) {
		this.scale((LatexWhiteSnowLeopardFemale) livingEntity, poseStack, ticks);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return getRenderType((LatexWhiteSnowLeopardFemale) entity, bodyVisible, translucent, glowing);
	}
}
