/*
 * Renders the pooltoy leaf through LatexLeafRenderer with a reshaped layer list and a springy
 * scale. The constructor drops particle and translucent layers, wraps each LatexPartialLayer in an
 * ExpandedPartialLayer, and appends an ExpandedPooltoyLayer fed by the base texture. The m_7546_
 * and m_7225_ overrides cast the LivingEntity to LatexLeaf and forward to scale and getRenderType,
 * which take their texture from pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexLeafRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexLeaf;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import javax.annotation.Nullable;

public class BasePooltoyLeafRenderer extends LatexLeafRenderer {
	public BasePooltoyLeafRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);

		// Removal runs first, so the wrapping loop below only visits layers that survive.
		this.f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);

		// set keeps the list size fixed, so indices stay valid and every wrapped layer keeps its
		// original draw position.
		for (int i = 0; i < this.f_115291_.size(); ++i) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
		}

		// Appended after filtering and wrapping, so this layer is neither removed nor wrapped; the
		// cast in the lambda throws ClassCastException for anything that is not a LatexLeaf.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, (mob) -> pooltoyTexture((LatexLeaf) mob)));
	}

	private ResourceLocation pooltoyTexture(LatexLeaf mob) {
		// Calls the superclass texture lookup directly, bypassing any getTextureLocation override
		// in this class.
		return super.m_5478_(mob);
	}

	@Nullable
	protected RenderType getRenderType(LatexLeaf mob, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Glowing wins only when the body is hidden. Glowing with bodyVisible false gives
		// m_110491_, while glowing with bodyVisible true falls through to m_110473_. Hidden and
		// non-translucent returns null.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(mob));
		if (bodyVisible || translucent)
			return RenderType.m_110473_(pooltoyTexture(mob));
		else
			return null;
	}

	public void scale(LatexLeaf mob, PoseStack stack, float partialTime)
	{
		// The inherited m_7546_ runs before the pooltoy call to m_85841_ below.
		super.m_7546_(mob, stack, partialTime);
		// The spring is negated and multiplied by 0.125, so a spring of 0.8 gives offset -0.1 and
		// factors 1.4, 1.2, 1.4: the middle axis moves opposite to the outer two.
		final float offset = mob.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTime) * -0.125F;
		stack.m_85841_(BasePooltoyLeaf.SCALE - offset, BasePooltoyLeaf.SCALE + offset, BasePooltoyLeaf.SCALE - offset);
	}

	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		// Any LivingEntity that is not a LatexLeaf throws ClassCastException here.
		this.scale((LatexLeaf) entity, stack, partialTick);
	}

	@Nullable
	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Same cast rule as m_7546_; the result may be null, as getRenderType allows.
		return this.getRenderType((LatexLeaf) entity, bodyVisible, translucent, glowing);
	}
}
