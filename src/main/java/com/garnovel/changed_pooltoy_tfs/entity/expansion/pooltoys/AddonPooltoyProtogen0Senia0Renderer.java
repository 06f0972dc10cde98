/*
 * Draws the 0senia0 protogen as a pooltoy. The constructor drops LatexParticlesLayer and
 * LatexTranslucentLayer entries from f_115291_, wraps every LatexPartialLayer in an
 * ExpandedPartialLayer and registers an ExpandedPooltoyLayer. pooltoyTexture, which defers to the
 * superclass texture, feeds the pooltoy layer and both render types. The LivingEntity overrides
 * cast to Protogen0senia0Entity and forward, so the renderer must only ever receive that type.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.Protogen0senia0Renderer;
import net.foxyas.changedaddon.entity.advanced.Protogen0senia0Entity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyProtogen0Senia0Renderer extends Protogen0senia0Renderer {
	public AddonPooltoyProtogen0Senia0Renderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		// The removal above runs first, so this indexed walk only covers surviving layers.
		// Replacing them with set keeps each one at its original position.
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> layer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
		}
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((Protogen0senia0Entity) entity)));
	}

	private ResourceLocation pooltoyTexture(Protogen0senia0Entity entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(Protogen0senia0Entity entity, boolean visible, boolean translucent, boolean glowing) {
		// Glowing while invisible uses m_110491_. Invisible with no translucent or glowing flag
		// returns null. Everything else uses m_110473_ with the same texture.
		if (glowing && !visible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		} else {
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	public void scale(Protogen0senia0Entity entity, PoseStack pose, float partialTick) {
		super.m_7546_(entity, pose, partialTick);
		// A spring of 0.8 gives amount -0.1 and factors 1.4, 1.2, 1.4 on top of the superclass
		// scaling. A negative spring reverses this and makes the model taller and thinner.
		var amount = -0.125f * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
		pose.m_85841_(AddonPooltoyProtogen0Senia0.SCALE - amount, AddonPooltoyProtogen0Senia0.SCALE + amount, AddonPooltoyProtogen0Senia0.SCALE - amount);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack matrixStack, float pPartialTicks) {
		scale((Protogen0senia0Entity) entity, matrixStack, pPartialTicks);
	}

	@Override
	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		return getRenderType((Protogen0senia0Entity) entity, visible, translucent, glowing);
	}
}
