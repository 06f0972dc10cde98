/*
 * Draws the pooltoy shark with the parent's model and texture, minus the latex particle and
 * translucent layers. Each LatexPartialLayer is wrapped in ExpandedPartialLayer, and an
 * ExpandedPooltoyLayer is added. m_7546_ and m_7225_ narrow their LivingEntity argument and route
 * to scale and getRenderType. scale applies a spring-driven squash and stretch around
 * BasePooltoyFeralShark.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.SharkRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.FeralShark;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyFeralSharkRenderer extends SharkRenderer {
	public BasePooltoyFeralSharkRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The removal runs before the loop, so the indices the loop walks belong to the
		// already-filtered list.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			RenderLayer<FeralShark, ?> layer = this.f_115291_.get(i);
			if (!(layer instanceof LatexPartialLayer partial))
				continue;
			// The layer is replaced in place, so each wrapped layer keeps its original position in
			// the list.
			this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		}
		// This layer is passed in after the loop, so it is never wrapped itself.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((FeralShark) entity)));
	}

	private ResourceLocation pooltoyTexture(FeralShark entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(FeralShark entity, boolean visible, boolean translucent, boolean glowing) {
		// Glowing with visible false gives m_110491_. Visible and translucent both false without
		// glowing gives null. Every other case gives m_110473_, all on the parent's texture.
		if (glowing && !visible)
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		else
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
	}

	public void scale(FeralShark entity, PoseStack pose, float partialTick) {
		// The call goes to the parent's m_7546_, because this class's override would route
		// straight back into scale and recurse.
		super.m_7546_(entity, pose, partialTick);
		// Squash and stretch around the base scale
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		// A simulated spring of 0.8 makes spring -0.1, so x and z become 1.4 and y becomes 1.2. A
		// simulated spring of 0 leaves all three at 1.3.
		pose.m_85841_(BasePooltoyFeralShark.SCALE - spring, BasePooltoyFeralShark.SCALE + spring, BasePooltoyFeralShark.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		this.scale((FeralShark) entity, stack, partialTick);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		// The cast throws ClassCastException for any entity that is not a FeralShark.
		return this.getRenderType((FeralShark) entity, visible, translucent, glowing);
	}
}
