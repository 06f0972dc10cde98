/*
 * Renders the organic male snow leopard as a pooltoy by editing the inherited layer list f_115291_
 * and replacing the scale and render-type steps. Every texture lookup goes through pooltoyTexture,
 * which asks the superclass, so the model and the added ExpandedPooltoyLayer share one texture.
 * The LivingEntity overrides cast the entity and forward to the typed methods, so any other entity
 * type throws a ClassCastException.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.SnowLeopardMaleOrganicRenderer;
import net.foxyas.changedaddon.entity.simple.SnowLeopardMaleOrganicEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyOrganicSnowLeopardMaleRenderer extends SnowLeopardMaleOrganicRenderer {
	public AddonPooltoyOrganicSnowLeopardMaleRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
		// Partial layers are replaced at their own index, which keeps the draw order. The loop
		// runs after the removal above, so it only walks layers that stay.
		for (int i = 0; i < this.f_115291_.size(); i++) {
			if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> layer)
				this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
		}

		// Registered after the loop, so the loop never visits it. The cast in the lambda assumes
		// the layer only receives this renderer's entities.
		this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((SnowLeopardMaleOrganicEntity) entity)));
	}

	private ResourceLocation pooltoyTexture(SnowLeopardMaleOrganicEntity entity) {
		return super.m_5478_(entity);
	}

	protected RenderType getRenderType(SnowLeopardMaleOrganicEntity entity, boolean visible, boolean translucent, boolean glowing) {
		// An invisible but glowing entity gets m_110491_. An entity that is invisible, not
		// translucent and not glowing gets null. Every other case, including any visible entity,
		// gets m_110473_.
		if (glowing && !visible) {
			return RenderType.m_110491_(this.pooltoyTexture(entity));
		} else {
			return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
		}
	}

	public void scale(SnowLeopardMaleOrganicEntity entity, PoseStack pose, float partialTick) {
		super.m_7546_(entity, pose, partialTick);
		// The superclass scaling is applied first and this one multiplies on top of it. A spring
		// of 0.4 gives amount -0.05 and factors 1.35, 1.25, 1.35, so a positive spring squashes
		// vertically and widens sideways.
		var amount = -0.125f * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
		pose.m_85841_(AddonPooltoyOrganicSnowLeopardMale.SCALE - amount, AddonPooltoyOrganicSnowLeopardMale.SCALE + amount, AddonPooltoyOrganicSnowLeopardMale.SCALE - amount);
	}

	@Override
	public void m_7546_(LivingEntity entity, PoseStack matrixStack, float pPartialTicks) {
		scale((SnowLeopardMaleOrganicEntity) entity, matrixStack, pPartialTicks);
	}

	@Override
	protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
		return getRenderType((SnowLeopardMaleOrganicEntity) entity, visible, translucent, glowing);
	}
}
