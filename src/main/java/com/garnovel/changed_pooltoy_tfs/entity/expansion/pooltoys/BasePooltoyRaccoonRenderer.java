/*
 * Renders BasePooltoyRaccoon through LatexRaccoonRenderer. The constructor removes particle and
 * translucent layers, replaces each LatexPartialLayer in place with an ExpandedPartialLayer, and
 * adds an ExpandedPooltoyLayer fed by the superclass texture. getRenderType picks a render type
 * from the visibility flags. scale multiplies the model by SCALE with a vertical spring squash.
 * m_7546_ and m_7225_ cast the entity and forward to the typed methods.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexRaccoonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexRaccoon;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyRaccoonRenderer extends LatexRaccoonRenderer {

	public BasePooltoyRaccoonRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Removal comes before the wrapping loop, so particle and translucent layers are dropped
		// rather than wrapped.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
			}
		}
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexRaccoon) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexRaccoon entity) {
		return super.m_5478_(entity);
	}

	protected net.minecraft.client.renderer.RenderType getRenderType(LatexRaccoon entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		if (glowing && !bodyVisible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		} else if (!bodyVisible && !translucent) {
			return null;
		} else {
			return RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	public void scale(LatexRaccoon entity, PoseStack poseStack, float partialTick) {
		super.m_7546_(entity, poseStack, partialTick);
		// The spring is scaled by -0.125. For example, s = -0.4 gives offset = 0.05, so x and z become
		// 1.25 and y becomes 1.35, a taller and narrower model.
		float offset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		poseStack.m_85841_(BasePooltoyRaccoon.SCALE - offset, BasePooltoyRaccoon.SCALE + offset, BasePooltoyRaccoon.SCALE - offset);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
		// Casting here lets scale use the LatexRaccoon type. A ClassCastException is thrown if
		// another entity type is passed.
		this.scale((LatexRaccoon) entity, poseStack, partialTick);
	}

	protected net.minecraft.client.renderer.RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return this.getRenderType((LatexRaccoon) entity, bodyVisible, translucent, glowing);
	}
}
