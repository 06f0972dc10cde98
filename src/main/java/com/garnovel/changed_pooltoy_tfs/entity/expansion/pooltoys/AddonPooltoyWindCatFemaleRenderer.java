/*
 * Draws a LatexWindCatFemaleEntity as a pooltoy using the parent renderer's model and texture. The
 * constructor edits the inherited layer list once: particle and translucent layers go, partial
 * layers are wrapped in ExpandedPartialLayer, and an ExpandedPooltoyLayer is appended. At draw
 * time, m_7225_ and m_7546_ cast to LatexWindCatFemaleEntity and forward to getRenderType and
 * scale.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexWindCatFemaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexWindCatFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyWindCatFemaleRenderer extends LatexWindCatFemaleRenderer {
	public AddonPooltoyWindCatFemaleRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The parent constructor must have filled f_115291_ first. Filtering before wrapping keeps
		// the indices that the loop uses stable.
		f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		// Each partial layer is replaced at its own index, so draw order is kept and the list is
		// never resized during the loop.
		for (int i = 0; i < f_115291_.size(); i++)
			if (f_115291_.get(i) instanceof LatexPartialLayer partial)
				f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		// The cast inside the lambda assumes this layer only ever receives
		// LatexWindCatFemaleEntity instances.
		m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> pooltoyTexture((LatexWindCatFemaleEntity) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexWindCatFemaleEntity entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(LatexWindCatFemaleEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Hidden and glowing gives m_110491_. Hidden and not translucent gives null. Any visible
		// body gets m_110473_.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(entity));
		return (!bodyVisible && !translucent) ? null : RenderType.m_110473_(pooltoyTexture(entity));
	}

	public void scale(LatexWindCatFemaleEntity entity, PoseStack poseStack, float ticks) {
		// This must call super.m_7546_, because this.m_7546_ forwards back into scale. The
		// parent's scaling runs first.
		super.m_7546_(entity, poseStack, ticks);
		// Example: a simulated spring of -0.4 gives spring = 0.05, so the scale is (1.25, 1.35,
		// 1.25), a vertical stretch with matching thinning.
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
		poseStack.m_85841_(AddonPooltoyWindCatFemale.SCALE - spring, AddonPooltoyWindCatFemale.SCALE + spring, AddonPooltoyWindCatFemale.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float ticks) {
		this.scale((LatexWindCatFemaleEntity) livingEntity, poseStack, ticks);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return getRenderType((LatexWindCatFemaleEntity) entity, bodyVisible, translucent, glowing);
	}
}
