/*
 * Renders the protogen as a pooltoy built on AddonPooltoyProtogen.SCALE. The constructor filters
 * the inherited layer list f_115291_, wraps its partial layers in ExpandedPartialLayer and
 * registers an ExpandedPooltoyLayer. The pooltoy layer and the render types all get their texture
 * from pooltoyTexture. The m_7546_ and m_7225_ overrides cast the LivingEntity to ProtogenEntity
 * and delegate to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.ProtogenRenderer;
import net.foxyas.changedaddon.entity.advanced.ProtogenEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyProtogenRenderer extends ProtogenRenderer {
	public AddonPooltoyProtogenRenderer(EntityRendererProvider.Context context) {
		super(context);

		// Particle and translucent layers are removed before the wrapping loop, so the loop's
		// indices refer to the final list.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> partialLayer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
		}

		// Registered last, so the loop does not touch it. The cast inside the lambda fails for any
		// entity other than a ProtogenEntity.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((ProtogenEntity) entity)));
	}

	private ResourceLocation pooltoyTexture(ProtogenEntity entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(ProtogenEntity entity, boolean visible, boolean translucent, boolean glowing) {
		// A glowing, invisible entity gets m_110491_. An entity that is invisible and not
		// translucent gets null. All other combinations get m_110473_.
		if (glowing && !visible)
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		else
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
	}

	public void scale(ProtogenEntity entity, PoseStack pose, float partialTick) {
		super.m_7546_(entity, pose, partialTick);
		// A spring of 0.4 gives -0.05, so x and z become 1.35 and y becomes 1.25. This factor is
		// applied after the superclass scaling, so the two multiply.
		var scaleCompensation = -0.125f * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
		pose.m_85841_(AddonPooltoyProtogen.SCALE - scaleCompensation, AddonPooltoyProtogen.SCALE + scaleCompensation, AddonPooltoyProtogen.SCALE - scaleCompensation);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack matrixStack, float pPartialTicks) {
		scale((ProtogenEntity) entity, matrixStack, pPartialTicks);
	}

	@Override
	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		return getRenderType((ProtogenEntity) entity, visible, translucent, glowing);
	}
}
