/*
 * Renders the pooltoy skunk with the parent's model and texture after dropping the latex particle
 * and translucent layers. Each LatexPartialLayer is wrapped in ExpandedPartialLayer, and an
 * ExpandedPooltoyLayer is added. m_7546_ and m_7225_ cast to GasSkunk and forward to scale and
 * getRenderType. scale adds a spring-driven squash and stretch around BasePooltoyGasSkunk.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.GasSkunkRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.GasSkunk;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGasSkunkRenderer extends GasSkunkRenderer {
	public BasePooltoyGasSkunkRenderer(EntityRendererProvider.Context context) {
		super(context);
		// This filtering happens before the loop, so the loop indexes into the reduced list.
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		for (int i = 0; i < this.f_115291_.size(); i++) {
			RenderLayer<GasSkunk, ?> layer = this.f_115291_.get(i);
			if (!(layer instanceof LatexPartialLayer partial))
				continue;
			// The layer is set at the same index, which keeps the original layer order.
			this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
		}
		// The pooltoy layer is added after the wrapping loop, so it stays unwrapped.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((GasSkunk) entity)));
	}

	private ResourceLocation pooltoyTexture(GasSkunk entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(GasSkunk entity, boolean visible, boolean translucent, boolean glowing) {
		// Glowing but not visible selects m_110491_. Neither visible nor translucent, without
		// glowing, returns null. All remaining cases use m_110473_; each uses the parent's
		// texture.
		if (glowing && !visible)
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		else
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
	}

	public void scale(GasSkunk entity, PoseStack pose, float partialTick) {
		// This calls the parent's m_7546_ explicitly, since this class's own override leads back
		// here and would recurse.
		super.m_7546_(entity, pose, partialTick);
		// Squash and stretch around the base scale
		float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
		// A simulated spring of -0.4 gives spring 0.05, so x and z become 1.25 and y becomes 1.35.
		// Zero leaves a uniform 1.3.
		pose.m_85841_(BasePooltoyGasSkunk.SCALE - spring, BasePooltoyGasSkunk.SCALE + spring, BasePooltoyGasSkunk.SCALE - spring);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
		this.scale((GasSkunk) entity, stack, partialTick);
	}

	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		// The cast throws ClassCastException if the entity is not a GasSkunk.
		return this.getRenderType((GasSkunk) entity, visible, translucent, glowing);
	}
}
