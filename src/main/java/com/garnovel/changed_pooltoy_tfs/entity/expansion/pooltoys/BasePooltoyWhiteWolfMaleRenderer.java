/*
 * Draws WhiteWolfMale entities in pooltoy form by adapting WhiteWolfMaleRenderer. The constructor
 * trims particle and translucent layers, wraps each LatexPartialLayer in an ExpandedPartialLayer
 * and adds an ExpandedPooltoyLayer fed by pooltoyTexture. getRenderType chooses between m_110491_,
 * m_110473_ or null from three flags. scale applies a spring squash around
 * BasePooltoyWhiteWolfMale.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.WhiteWolfMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.WhiteWolfMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoyWhiteWolfMaleRenderer extends WhiteWolfMaleRenderer
{
	public BasePooltoyWhiteWolfMaleRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		// Filtering happens before wrapping, so no removed layer is ever wrapped.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++)
		{
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
			{
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
			}
		}
		// The cast to WhiteWolfMale means this layer expects only this renderer's entity type.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((WhiteWolfMale) entity)));
	}

	private ResourceLocation pooltoyTexture(WhiteWolfMale entity)
	{
		return super.m_5478_(entity);
	}

	@Override
	protected RenderType m_7225_(WhiteWolfMale entity, boolean visible, boolean translucent, boolean glowing)
	{
		if (glowing && !visible)
		{
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		}
		else
		{
			// When visible is true, the result is always m_110473_, whatever glowing and
			// translucent are.
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	@Override
	public void m_7546_(WhiteWolfMale entity, PoseStack mat, float partial)
	{
		super.m_7546_(entity, mat, partial);
		// With a simulated value of 0, spring is 0 and every axis gets exactly SCALE, which is
		// 1.3.
		final var spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partial) * -0.125f;
		mat.m_85841_(BasePooltoyWhiteWolfMale.SCALE - spring, BasePooltoyWhiteWolfMale.SCALE + spring, BasePooltoyWhiteWolfMale.SCALE - spring);
	}
}
