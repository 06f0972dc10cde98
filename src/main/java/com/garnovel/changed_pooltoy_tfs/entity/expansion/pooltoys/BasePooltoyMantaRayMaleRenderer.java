/*
 * Renders the pooltoy male manta ray on top of LatexMantaRayMaleRenderer with an edited layer
 * stack and spring-based scaling. The constructor strips particle and translucent layers, replaces
 * each LatexPartialLayer with an ExpandedPartialLayer wrapping it at the same index, and appends
 * an ExpandedPooltoyLayer tied to the base texture. The m_7546_ and m_7225_ entry points cast to
 * LatexMantaRayMale and route to scale and getRenderType, which both resolve textures via
 * pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMantaRayMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import javax.annotation.Nullable;

public class BasePooltoyMantaRayMaleRenderer extends LatexMantaRayMaleRenderer {
	public BasePooltoyMantaRayMaleRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);

		// Runs ahead of the wrapping loop so only retained layers get wrapped.
		this.f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);

		// Index-based set keeps list length and draw order intact, so size() stays a correct
		// bound.
		for (int i = 0; i < this.f_115291_.size(); ++i) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
		}

		// Registered last, so it is untouched by the filter and the loop; the lambda throws
		// ClassCastException on a mob that is not a LatexMantaRayMale.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, (mob) -> pooltoyTexture((LatexMantaRayMale) mob)));
	}

	private ResourceLocation pooltoyTexture(LatexMantaRayMale mob) {
		// Goes straight to the superclass getTextureLocation, bypassing any override in this
		// class.
		return super.m_5478_(mob);
	}

	@Nullable
	protected RenderType getRenderType(LatexMantaRayMale mob, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Glow applies only with the body hidden, giving m_110491_. A visible or translucent body
		// gets m_110473_, even when glowing is true as well. With everything false the method
		// returns null.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(mob));
		if (bodyVisible || translucent)
			return RenderType.m_110473_(pooltoyTexture(mob));
		else
			return null;
	}

	public void scale(LatexMantaRayMale mob, PoseStack stack, float partialTime)
	{
		// The inherited m_7546_ runs first; the pooltoy m_85841_ call follows it.
		super.m_7546_(mob, stack, partialTime);
		// Offset is spring times -0.125, so a spring of 0.4 gives -0.05 and factors 1.35, 1.25,
		// 1.35.
		final float offset = mob.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTime) * -0.125F;
		stack.m_85841_(BasePooltoyMantaRayMale.SCALE - offset, BasePooltoyMantaRayMale.SCALE + offset, BasePooltoyMantaRayMale.SCALE - offset);
	}

	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		// A LivingEntity that is not a LatexMantaRayMale causes ClassCastException.
		this.scale((LatexMantaRayMale) entity, stack, partialTick);
	}

	@Nullable
	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Same cast rule; a null result means nothing is drawn for that combination.
		return this.getRenderType((LatexMantaRayMale) entity, bodyVisible, translucent, glowing);
	}
}
