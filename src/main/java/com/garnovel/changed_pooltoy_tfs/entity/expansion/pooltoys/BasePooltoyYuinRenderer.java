/*
 * Draws LatexYuin entities in pooltoy form on top of LatexYuinRenderer. The constructor strips
 * particle and translucent layers, wraps the partial layers, and adds an ExpandedPooltoyLayer
 * whose texture comes from pooltoyTexture. The same texture feeds getRenderType. scale stretches
 * the inherited transform by BasePooltoyYuin.SCALE, offset by a damped, inverted spring value.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexYuinRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexYuin;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoyYuinRenderer extends LatexYuinRenderer
{
	public BasePooltoyYuinRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		// Removal comes first so the wrapping loop sees only the layers that remain.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++)
		{
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
			{
				// The wrapped layer keeps its slot in the list.
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
			}
		}
		// The lambda casts to LatexYuin, so it relies on receiving only entities this renderer
		// draws.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexYuin) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexYuin entity)
	{
		return super.m_5478_(entity);
	}

	@Override
	protected RenderType m_7225_(LatexYuin entity, boolean visible, boolean translucent, boolean glowing)
	{
		if (glowing && !visible)
		{
			// Taken only when glowing is true and visible is false; translucent is not
			// consulted here.
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		}
		else
		{
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	@Override
	public void m_7546_(LatexYuin entity, PoseStack mat, float partial)
	{
		super.m_7546_(entity, mat, partial);
		// Multiplying by -0.125 inverts and damps the simulated value: 1.6 becomes -0.2, which
		// gives factors of 1.5, 1.1, 1.5.
		final var spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partial) * -0.125f;
		mat.m_85841_(BasePooltoyYuin.SCALE - spring, BasePooltoyYuin.SCALE + spring, BasePooltoyYuin.SCALE - spring);
	}
}
