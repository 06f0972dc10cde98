/*
 * Renders the pink-cyan skunk as a pooltoy, using AddonPooltoyPinkCyanSkunk.SCALE as the base
 * size. The constructor strips particle and translucent layers from the inherited list f_115291_,
 * wraps partial layers in ExpandedPartialLayer and registers an ExpandedPooltoyLayer. That layer's
 * texture function and both render types resolve through pooltoyTexture. The LivingEntity-typed
 * overrides are thin bridges that cast to PinkCyanSkunkEntity and call the typed methods.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.PinkCyanSkunkRenderer;
import net.foxyas.changedaddon.entity.simple.PinkCyanSkunkEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyPinkCyanSkunkRenderer extends PinkCyanSkunkRenderer {
	public AddonPooltoyPinkCyanSkunkRenderer(EntityRendererProvider.Context context) {
		super(context);

		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		// Each layer is swapped in place with set, so the list size and layer order never change
		// while indexing.
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> partialLayer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
		}

		// Registered after the wrapping loop, so the loop never sees it. The lambda's cast assumes
		// the layer only receives this renderer's entities.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((PinkCyanSkunkEntity) entity)));
	}

	private ResourceLocation pooltoyTexture(PinkCyanSkunkEntity entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(PinkCyanSkunkEntity entity, boolean visible, boolean translucent, boolean glowing) {
		// Visible, or invisible but translucent, gives m_110473_. Invisible and glowing gives
		// m_110491_. Invisible with neither flag set gives null.
		if (glowing && !visible)
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		else
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
	}

	public void scale(PinkCyanSkunkEntity entity, PoseStack pose, float partialTick) {
		super.m_7546_(entity, pose, partialTick);
		// scaleCompensation is -0.125 times the spring. A spring of -0.4 gives 0.05 and factors
		// 1.25, 1.35, 1.25, which stretches the model upward and narrows it. A spring of 0 leaves
		// a uniform 1.3.
		var scaleCompensation = -0.125f * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
		pose.m_85841_(AddonPooltoyPinkCyanSkunk.SCALE - scaleCompensation, AddonPooltoyPinkCyanSkunk.SCALE + scaleCompensation, AddonPooltoyPinkCyanSkunk.SCALE - scaleCompensation);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack matrixStack, float pPartialTicks) {
		scale((PinkCyanSkunkEntity) entity, matrixStack, pPartialTicks);
	}

	@Override
	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		return getRenderType((PinkCyanSkunkEntity) entity, visible, translucent, glowing);
	}
}
