/*
 * Draws the pooltoy female manta ray via LatexMantaRayFemaleRenderer with altered layers and a
 * spring-driven scale. In the constructor, particle and translucent layers are removed, each
 * LatexPartialLayer is swapped in place for an ExpandedPartialLayer wrapping it, and an
 * ExpandedPooltoyLayer is appended using the base texture. The LivingEntity-typed overrides
 * m_7546_ and m_7225_ cast to LatexMantaRayFemale and delegate to scale and getRenderType, both of
 * which use pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMantaRayFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import javax.annotation.Nullable;

public class BasePooltoyMantaRayFemaleRenderer extends LatexMantaRayFemaleRenderer {
	public BasePooltoyMantaRayFemaleRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);

		// Filtering happens before wrapping, so a removed layer is never wrapped.
		this.f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);

		// Replacing by index with set leaves the size and order of the list unchanged, so the loop
		// bound stays correct.
		for (int i = 0; i < this.f_115291_.size(); ++i) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
		}

		// Added after the loop, so the new layer escapes both removal and wrapping; the lambda's
		// cast throws ClassCastException for a mob that is not a LatexMantaRayFemale.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, (mob) -> pooltoyTexture((LatexMantaRayFemale) mob)));
	}

	private ResourceLocation pooltoyTexture(LatexMantaRayFemale mob) {
		// Uses the superclass texture lookup, never an override declared here.
		return super.m_5478_(mob);
	}

	@Nullable
	protected RenderType getRenderType(LatexMantaRayFemale mob, boolean bodyVisible, boolean translucent, boolean glowing) {
		// When glowing and the body is hidden, the m_110491_ type is chosen. Otherwise a visible
		// or translucent body gets m_110473_; for example visible false and translucent true still
		// returns m_110473_. Only hidden, non-translucent and non-glowing yields null.
		if (glowing && !bodyVisible)
			return RenderType.m_110491_(pooltoyTexture(mob));
		if (bodyVisible || translucent)
			return RenderType.m_110473_(pooltoyTexture(mob));
		else
			return null;
	}

	public void scale(LatexMantaRayFemale mob, PoseStack stack, float partialTime)
	{
		// The inherited m_7546_ is invoked first, and the pooltoy m_85841_ call is made after it.
		super.m_7546_(mob, stack, partialTime);
		// Spring times -0.125; a spring of -0.8 gives offset 0.1 and factors 1.2, 1.4, 1.2, so the
		// middle axis grows while the outer two shrink.
		final float offset = mob.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTime) * -0.125F;
		stack.m_85841_(BasePooltoyMantaRayFemale.SCALE - offset, BasePooltoyMantaRayFemale.SCALE + offset, BasePooltoyMantaRayFemale.SCALE - offset);
	}

	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		// Throws ClassCastException if handed a LivingEntity that is not a LatexMantaRayFemale.
		this.scale((LatexMantaRayFemale) entity, stack, partialTick);
	}

	@Nullable
	protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// Casts like m_7546_ and may return null when nothing should be drawn.
		return this.getRenderType((LatexMantaRayFemale) entity, bodyVisible, translucent, glowing);
	}
}
