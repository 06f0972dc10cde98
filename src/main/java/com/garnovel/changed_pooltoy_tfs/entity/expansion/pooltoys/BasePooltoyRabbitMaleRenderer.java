/*
 * Draws BasePooltoyRabbitMale through LatexRabbitMaleRenderer with its particle and translucent
 * layers removed. Partial layers are wrapped in ExpandedPartialLayer and an ExpandedPooltoyLayer
 * is appended. The render type, the pooltoy layer and the body all share the texture from the
 * superclass getTextureLocation. scale adds a spring-driven squash to SCALE. m_7546_ and m_7225_
 * are thin casting bridges into the typed methods.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexRabbitMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyRabbitMaleRenderer extends LatexRabbitMaleRenderer {

	public BasePooltoyRabbitMaleRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
			}
		}
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexRabbitMale) entity)));
	}

	/**
	 * Calls super.getTextureLocation directly, so any getTextureLocation override in this class is
	 * skipped. The pooltoy layer and both render types get the same location.
	 */
	private ResourceLocation pooltoyTexture(LatexRabbitMale entity) {
		return super.m_5478_(entity);
	}

	/**
	 * Glowing with the body hidden uses m_110491_, and hidden with neither translucent nor glowing
	 * returns null. Everything else, including a visible body that is also glowing, falls through
	 * to m_110473_.
	 */
	protected net.minecraft.client.renderer.RenderType getRenderType(LatexRabbitMale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		if (glowing && !bodyVisible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		} else if (!bodyVisible && !translucent) {
			return null;
		} else {
			return RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	public void scale(LatexRabbitMale entity, PoseStack poseStack, float partialTick) {
		super.m_7546_(entity, poseStack, partialTick);
		float offset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		poseStack.m_85841_(BasePooltoyRabbitMale.SCALE - offset, BasePooltoyRabbitMale.SCALE + offset, BasePooltoyRabbitMale.SCALE - offset);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
		// The cast throws ClassCastException if an entity that is not a LatexRabbitMale reaches
		// this renderer.
		this.scale((LatexRabbitMale) entity, poseStack, partialTick);
	}

	protected net.minecraft.client.renderer.RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return this.getRenderType((LatexRabbitMale) entity, bodyVisible, translucent, glowing);
	}
}
