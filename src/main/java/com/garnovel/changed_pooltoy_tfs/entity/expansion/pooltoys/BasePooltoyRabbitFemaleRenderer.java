/*
 * Renders BasePooltoyRabbitFemale on top of LatexRabbitFemaleRenderer. The constructor strips
 * LatexParticlesLayer and LatexTranslucentLayer entries, swaps each LatexPartialLayer for an
 * ExpandedPartialLayer in the same slot, and adds an ExpandedPooltoyLayer fed by the superclass
 * texture. getRenderType chooses a render type from the three flags. scale widens or narrows the
 * model around SCALE from the simulated spring. m_7546_ and m_7225_ cast the entity and forward to
 * these typed methods.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexRabbitFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyRabbitFemaleRenderer extends LatexRabbitFemaleRenderer {

	public BasePooltoyRabbitFemaleRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
			}
		}
		// Added after the loop, so it sits at the end of the list and is not itself wrapped. The
		// lambda casts because the layer passes a general entity type.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexRabbitFemale) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexRabbitFemale entity) {
		return super.m_5478_(entity);
	}

	protected net.minecraft.client.renderer.RenderType getRenderType(LatexRabbitFemale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		if (glowing && !bodyVisible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		} else if (!bodyVisible && !translucent) {
			return null;
		} else {
			return RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	/**
	 * Runs the superclass m_7546_ first, then passes three values to m_85841_. With spring s and offset
	 * = s * -0.125, the x and z values are 1.3 - offset and the y value is 1.3 + offset. For example, s =
	 * 0.8 gives offset = -0.1, so x and z are 1.4 and y is 1.2. s = 0 gives a uniform 1.3.
	 */
	public void scale(LatexRabbitFemale entity, PoseStack poseStack, float partialTick) {
		super.m_7546_(entity, poseStack, partialTick);
		float offset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		poseStack.m_85841_(BasePooltoyRabbitFemale.SCALE - offset, BasePooltoyRabbitFemale.SCALE + offset, BasePooltoyRabbitFemale.SCALE - offset);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
		this.scale((LatexRabbitFemale) entity, poseStack, partialTick);
	}

	protected net.minecraft.client.renderer.RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return this.getRenderType((LatexRabbitFemale) entity, bodyVisible, translucent, glowing);
	}
}
