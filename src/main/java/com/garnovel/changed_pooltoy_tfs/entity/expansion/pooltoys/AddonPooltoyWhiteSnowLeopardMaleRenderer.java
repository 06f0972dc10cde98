/*
 * Draws a LatexWhiteSnowLeopardMale as a pooltoy. It reworks the inherited layer list once in the
 * constructor: particle and translucent layers are removed, partial layers are wrapped, and an
 * ExpandedPooltoyLayer is added. During rendering, m_7225_ and m_7546_ cast to
 * LatexWhiteSnowLeopardMale and forward to getRenderType and scale. Those use the parent's
 * texture, and AddonPooltoyWhiteSnowLeopardMale.SCALE deformed by the simulated spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.LatexWhiteSnowLeopardMaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexWhiteSnowLeopardMale;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyWhiteSnowLeopardMaleRenderer extends LatexWhiteSnowLeopardMaleRenderer {
	public AddonPooltoyWhiteSnowLeopardMaleRenderer(EntityRendererProvider.Context context) {
		super(context);
		// This relies on super(context) having populated f_115291_. Removing first keeps the loop
		// below from seeing shifted indices.
		f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		// Wrapping with set in place keeps each partial layer's draw order and leaves the list
		// size unchanged during iteration.
		for (int i = 0; i < f_115291_.size(); i++)
			if (f_115291_.get(i) instanceof LatexPartialLayer partial)
				f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> pooltoyTexture((LatexWhiteSnowLeopardMale) entity)));
	}

	/**
	 * This always reads the texture from the parent renderer, so the body, the pooltoy layer and
	 * the render types all share one texture.
	 */
	private ResourceLocation pooltoyTexture(LatexWhiteSnowLeopardMale entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(LatexWhiteSnowLeopardMale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Glowing with a hidden body gives m_110491_. Hidden and not translucent gives null. All
		// visible bodies get m_110473_.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(entity));
		return (!bodyVisible && !translucent) ? null : RenderType.m_110473_(pooltoyTexture(entity));
	}

	public void scale(LatexWhiteSnowLeopardMale entity, PoseStack poseStack, float ticks) {
		// This calls the parent method directly, since this.m_7546_ routes back into scale and
		// would never return.
		super.m_7546_(entity, poseStack, ticks);
		// For example, a simulated spring of 0.8 gives -0.1, so the scale is (1.4, 1.2, 1.4), a
		// vertical squash with matching widening.
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
		poseStack.m_85841_(AddonPooltoyWhiteSnowLeopardMale.SCALE - spring, AddonPooltoyWhiteSnowLeopardMale.SCALE + spring, AddonPooltoyWhiteSnowLeopardMale.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float ticks) {
		this.scale((LatexWhiteSnowLeopardMale) livingEntity, poseStack, ticks);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return getRenderType((LatexWhiteSnowLeopardMale) entity, bodyVisible, translucent, glowing);
	}
}
