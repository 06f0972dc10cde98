/*
 * Renders the pooltoy wolf with the parent's model and texture, after removing the latex particle
 * and translucent layers. Each LatexPartialLayer is wrapped in ExpandedPartialLayer, and an
 * ExpandedPooltoyLayer is added. m_7546_ and m_7225_ cast their LivingEntity to GasWolfFemale and
 * forward to scale and getRenderType. scale applies a spring-driven squash and stretch around
 * BasePooltoyGasWolfFemale.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.GasWolfFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.GasWolfFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGasWolfFemaleRenderer extends GasWolfFemaleRenderer {
	public BasePooltoyGasWolfFemaleRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The filtering comes first, so the replacement loop indexes the shortened list.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			RenderLayer<GasWolfFemale, ?> layer = this.f_115291_.get(i);
			if (!(layer instanceof LatexPartialLayer partial))
				continue;
			// The wrapped layer takes the slot of the one it wraps, preserving the order.
			this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		}
		// This layer is appended after the loop, so it is never wrapped.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((GasWolfFemale) entity)));
	}

	private ResourceLocation pooltoyTexture(GasWolfFemale entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(GasWolfFemale entity, boolean visible, boolean translucent, boolean glowing) {
		// A glowing, non-visible entity gets m_110491_. A non-visible, non-translucent,
		// non-glowing one gets null. Every other case gets m_110473_, all on the parent's texture.
		if (glowing && !visible)
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		else
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
	}

	public void scale(GasWolfFemale entity, PoseStack pose, float partialTick) {
		// The parent's m_7546_ is called deliberately, since the override below would send control
		// back into scale and recurse.
		super.m_7546_(entity, pose, partialTick);
		// Squash and stretch around the base scale
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		// A simulated spring of -0.8 gives spring 0.1, so x and z become 1.2 and y becomes 1.4. No
		// spring leaves all three at 1.3.
		pose.m_85841_(BasePooltoyGasWolfFemale.SCALE - spring, BasePooltoyGasWolfFemale.SCALE + spring, BasePooltoyGasWolfFemale.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		this.scale((GasWolfFemale) entity, stack, partialTick);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		// The cast throws ClassCastException for any entity that is not a GasWolfFemale.
		return this.getRenderType((GasWolfFemale) entity, visible, translucent, glowing);
	}
}
