/*
 * Draws BasePooltoyPurpleFox through LatexPurpleFoxRenderer with its own layer set. It drops
 * particle and translucent layers, wraps each LatexPartialLayer in ExpandedPartialLayer, and
 * appends an ExpandedPooltoyLayer that uses the superclass texture. getRenderType picks a render
 * type from the visibility flags. scale applies SCALE with a squash-and-stretch taken from the
 * simulated vertical spring. The overrides m_7546_ and m_7225_ only cast the entity and forward to
 * these typed methods.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexPurpleFoxRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexPurpleFox;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyPurpleFoxRenderer extends LatexPurpleFoxRenderer {

	public BasePooltoyPurpleFoxRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
		// Replaces entries by index, so each wrapper keeps its original slot and draw order. The
		// list size never changes inside the loop, and the removal above has already run, so
		// dropped layers are never wrapped.
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
			}
		}
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexPurpleFox) entity)));
	}

	private ResourceLocation pooltoyTexture(LatexPurpleFox entity) {
		return super.m_5478_(entity);
	}

	/**
	 * Three cases. Glowing with the body hidden uses m_110491_. Body hidden and neither
	 * translucent nor glowing returns null. Every other case uses m_110473_, for example
	 * bodyVisible false, translucent true, glowing false. All cases use the same texture as the
	 * pooltoy layer.
	 */
	protected net.minecraft.client.renderer.RenderType getRenderType(LatexPurpleFox entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		if (glowing && !bodyVisible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		} else if (!bodyVisible && !translucent) {
			return null;
		} else {
			return RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	public void scale(LatexPurpleFox entity, PoseStack poseStack, float partialTick) {
		super.m_7546_(entity, poseStack, partialTick);
		float offset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		poseStack.m_85841_(BasePooltoyPurpleFox.SCALE - offset, BasePooltoyPurpleFox.SCALE + offset, BasePooltoyPurpleFox.SCALE - offset);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
		this.scale((LatexPurpleFox) entity, poseStack, partialTick);
	}

	protected net.minecraft.client.renderer.RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return this.getRenderType((LatexPurpleFox) entity, bodyVisible, translucent, glowing);
	}
}
