/*
 * Draws the pooltoy WhiteWolfFemale by reusing WhiteWolfFemaleRenderer. The constructor edits the
 * inherited layer list once and adds an ExpandedPooltoyLayer. That layer and getRenderType both
 * take their texture from pooltoyTexture. Each frame, scale adds a spring-driven squash on top of
 * the inherited transform.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.WhiteWolfFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.WhiteWolfFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoyWhiteWolfFemaleRenderer extends WhiteWolfFemaleRenderer
{
	public BasePooltoyWhiteWolfFemaleRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		// This removal runs before the loop below, so the indices the loop walks belong to the
		// final list.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++)
		{
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
			{
				// The wrapper takes the replaced layer's index, so the order among layers is
				// unchanged.
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
			}
		}
		// The lambda casts its argument to WhiteWolfFemale, so this layer relies on receiving only
		// this renderer's entities.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((WhiteWolfFemale) entity)));
	}

	private ResourceLocation pooltoyTexture(WhiteWolfFemale entity)
	{
		return super.m_5478_(entity);
	}

	@Override
	protected RenderType m_7225_(WhiteWolfFemale entity, boolean visible, boolean translucent, boolean glowing)
	{
		if (glowing && !visible)
		{
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		}
		else
		{
			// Null comes back only when the first branch was skipped and both visible and
			// translucent are false. For example, (visible false, translucent true, glowing
			// false) gives m_110473_.
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	@Override
	public void m_7546_(WhiteWolfFemale entity, PoseStack mat, float partial)
	{
		super.m_7546_(entity, mat, partial);
		// A simulated value of 0.8 gives spring = -0.1, so the factors are 1.4, 1.2, 1.4. Height
		// always moves opposite to the two horizontal axes.
		final var spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partial) * -0.125f;
		mat.m_85841_(BasePooltoyWhiteWolfFemale.SCALE - spring, BasePooltoyWhiteWolfFemale.SCALE + spring, BasePooltoyWhiteWolfFemale.SCALE - spring);
	}
}
