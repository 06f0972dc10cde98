/*
 * Draws a WhiteFoxEntity as a pooltoy by reworking the layer list inherited from WhiteFoxRenderer
 * and sending render-type and scaling calls through typed helpers. The constructor runs once: it
 * drops particle and translucent layers, wraps each partial layer, and appends an
 * ExpandedPooltoyLayer. At draw time m_7225_ and m_7546_ cast the LivingEntity to WhiteFoxEntity
 * and forward to getRenderType and scale, and both take their texture from pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.WhiteFoxRenderer;
import net.foxyas.changedaddon.entity.simple.WhiteFoxEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyWhiteFoxRenderer extends WhiteFoxRenderer {
	public AddonPooltoyWhiteFoxRenderer(EntityRendererProvider.Context context) {
		super(context);
		// This has to come after super(context), because only the parent constructor fills
		// f_115291_. Removing first also means the indices walked by the loop below no longer
		// shift.
		f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		// Each layer is swapped in place with set, so a wrapped layer keeps its draw position and
		// the list size never changes while the loop runs.
		for (int i = 0; i < f_115291_.size(); i++)
			if (f_115291_.get(i) instanceof LatexPartialLayer partial)
				f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> pooltoyTexture((WhiteFoxEntity) entity)));
	}

	private ResourceLocation pooltoyTexture(WhiteFoxEntity entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(WhiteFoxEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// A glowing, hidden body gets m_110491_. A hidden body that is not translucent gets null.
		// Every other case, including a visible glowing body, gets m_110473_.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(entity));
		return (!bodyVisible && !translucent) ? null : RenderType.m_110473_(pooltoyTexture(entity));
	}

	public void scale(WhiteFoxEntity entity, PoseStack poseStack, float ticks) {
		// This calls super.m_7546_ rather than this.m_7546_, which would loop back into scale. The
		// parent's scaling is applied first, and this scale is multiplied on top of it.
		super.m_7546_(entity, poseStack, ticks);
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
		// For example, a simulated spring of 0.8 gives spring = -0.1, so the scale becomes (1.4,
		// 1.2, 1.4). The body squashes vertically and widens by the same amount.
		poseStack.m_85841_(AddonPooltoyWhiteFox.SCALE - spring, AddonPooltoyWhiteFox.SCALE + spring, AddonPooltoyWhiteFox.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float ticks) {
		this.scale((WhiteFoxEntity) livingEntity, poseStack, ticks);
	}

	/**
	 * This casts without a check, so it relies on the renderer only ever receiving WhiteFoxEntity
	 * instances.
	 */
	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return getRenderType((WhiteFoxEntity) entity, bodyVisible, translucent, glowing);
	}
}
