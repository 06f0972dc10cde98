/*
 * Draws the pooltoy mermaid shark through LatexMermaidSharkRenderer with a modified layer set and
 * a springy scale. The constructor removes particle and translucent layers, wraps each
 * LatexPartialLayer in place as an ExpandedPartialLayer, and appends an ExpandedPooltoyLayer that
 * uses the base texture. The m_7546_ and m_7225_ overrides cast the LivingEntity to
 * LatexMermaidShark and pass on to scale and getRenderType, both sourcing the texture from
 * pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMermaidSharkRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMermaidShark;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import javax.annotation.Nullable;

public class BasePooltoyMermaidSharkRenderer extends LatexMermaidSharkRenderer {
	public BasePooltoyMermaidSharkRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);

		// Done before the loop so only remaining layers are candidates for wrapping.
		this.f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);

		// set swaps layers without changing size or order, keeping indices and the loop bound
		// valid.
		for (int i = 0; i < this.f_115291_.size(); ++i) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
		}

		// Added after the filter and loop, so it is kept and left unwrapped; the lambda's cast
		// throws ClassCastException if the mob is not a LatexMermaidShark.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, (mob) -> pooltoyTexture((LatexMermaidShark) mob)));
	}

	private ResourceLocation pooltoyTexture(LatexMermaidShark mob) {
		// Delegates to the superclass lookup rather than any getTextureLocation override in this
		// class.
		return super.m_5478_(mob);
	}

	@Nullable
	protected RenderType getRenderType(LatexMermaidShark mob, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Hidden and glowing gives m_110491_. Visible or translucent gives m_110473_, regardless
		// of glowing, and the remaining case returns null.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(mob));
		if (bodyVisible || translucent)
			return RenderType.m_110473_(pooltoyTexture(mob));
		else
			return null;
	}

	public void scale(LatexMermaidShark mob, PoseStack stack, float partialTime)
	{
		// The inherited m_7546_ is called first, and the m_85841_ call below comes after it.
		super.m_7546_(mob, stack, partialTime);
		// Spring times -0.125; a spring of -0.4 gives offset 0.05 and factors 1.25, 1.35, 1.25.
		final float offset = mob.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTime) * -0.125F;
		stack.m_85841_(BasePooltoyMermaidShark.SCALE - offset, BasePooltoyMermaidShark.SCALE + offset, BasePooltoyMermaidShark.SCALE - offset);
	}

	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		// Throws ClassCastException when the entity is not a LatexMermaidShark.
		this.scale((LatexMermaidShark) entity, stack, partialTick);
	}

	@Nullable
	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Casts as m_7546_ does; a null return means no render type for that visibility mix.
		return this.getRenderType((LatexMermaidShark) entity, bodyVisible, translucent, glowing);
	}
}
