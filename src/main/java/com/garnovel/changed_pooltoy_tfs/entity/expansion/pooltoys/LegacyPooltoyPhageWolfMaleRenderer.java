package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.PhageLatexWolfMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders PhageLatexWolfMale by extending PhageLatexWolfMaleRenderer and adjusting what it
 * inherited. The constructor removes the particle and translucent layers from f_115291_, wraps
 * each LatexPartialLayer in place, and hands an ExpandedPooltoyLayer to m_115326_ once the list is
 * settled. Sizing and render type selection live in scale and getRenderType, which m_7546_ and
 * m_7225_ reach after casting the entity.
 */
public class LegacyPooltoyPhageWolfMaleRenderer extends PhageLatexWolfMaleRenderer {
    public LegacyPooltoyPhageWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop the latex particle/translucent layers and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // This runs after removeIf, so setting entries by index cannot skip or repeat any layer.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda casts to PhageLatexWolfMale, so the layer must only ever see this renderer's
        // entities.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((PhageLatexWolfMale) entity)));
    }

    /**
     * Reads the superclass getTextureLocation, so all three uses here draw with the same base
     * texture.
     */
    private ResourceLocation pooltoyTexture(PhageLatexWolfMale entity) {
        return super.m_5478_(entity);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(PhageLatexWolfMale entity, boolean visible, boolean translucent, boolean glowing) {
        // When glowing is set and the body is hidden, this branch is taken even if translucent is
        // also true.
        if (glowing && !visible) {
            return net.minecraft.client.renderer.RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            // No render type is returned when the body is neither visible nor translucent.
            return null;
        } else {
            return net.minecraft.client.renderer.RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PhageLatexWolfMale entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a spring value of -0.8 gives 0.1, so the factors are 1.2, 1.4 and 1.2. A value
        // of 0 gives 1.3 on every axis.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }

    @Override
    public void m_7546_(net.minecraft.world.entity.LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast assumes that only PhageLatexWolfMale entities reach this renderer.
        this.scale((PhageLatexWolfMale) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((PhageLatexWolfMale) entity, visible, translucent, glowing);
    }
}
