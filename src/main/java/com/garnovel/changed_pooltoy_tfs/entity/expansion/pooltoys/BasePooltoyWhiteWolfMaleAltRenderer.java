/*
 * Draws WhiteLatexWolfMale entities in pooltoy form on top of WhiteLatexWolfMaleRenderer. The
 * constructor filters the inherited layers, wraps the partial ones and adds an
 * ExpandedPooltoyLayer. pooltoyTexture is the single texture source for that layer and for
 * getRenderType. scale multiplies the inherited transform by BasePooltoyWhiteWolfMaleAlt.SCALE
 * adjusted by a simulated vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.WhiteLatexWolfMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoyWhiteWolfMaleAltRenderer extends WhiteLatexWolfMaleRenderer
{
	public BasePooltoyWhiteWolfMaleAltRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		// Every LatexParticlesLayer or LatexTranslucentLayer is dropped outright, wherever it sits
		// in the list.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		// The loop uses set, which keeps the list size fixed, so i stays valid for the whole loop.
		for (int i = 0; i < this.f_115291_.size(); i++)
		{
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
			{
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
			}
		}
		// This is added after the loop, so the loop never wraps it.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((WhiteLatexWolfMale) entity)));
	}

	private ResourceLocation pooltoyTexture(WhiteLatexWolfMale entity)
	{
		// Both the base model's render types and the pooltoy layer come through here, so changing
		// the texture means changing only this method.
		return super.m_5478_(entity);
	}

	@Override
	protected RenderType m_7225_(WhiteLatexWolfMale entity, boolean visible, boolean translucent, boolean glowing)
	{
		if (glowing && !visible)
		{
			// Whenever glowing is set and visible is clear, this branch is taken, whatever
			// translucent is.
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		}
		else
		{
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	@Override
	public void m_7546_(WhiteLatexWolfMale entity, PoseStack mat, float partial)
	{
		super.m_7546_(entity, mat, partial);
		// A simulated value of -0.4 gives spring = 0.05, so the factors become 1.25, 1.35, 1.25,
		// which makes the model taller and narrower.
		final var spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partial) * -0.125f;
		mat.m_85841_(BasePooltoyWhiteWolfMaleAlt.SCALE - spring, BasePooltoyWhiteWolfMaleAlt.SCALE + spring, BasePooltoyWhiteWolfMaleAlt.SCALE - spring);
	}
}
