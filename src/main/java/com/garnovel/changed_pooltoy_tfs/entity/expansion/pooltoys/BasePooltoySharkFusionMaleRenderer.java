/*
 * Draws BuffLatexSharkMale entities with the inherited shark renderer, but swaps its latex effect
 * layers for pooltoy ones and takes every render type from a single base texture. The constructor
 * edits the layer list f_115291_ that super built: it drops the particle and translucent layers,
 * wraps each LatexPartialLayer in an ExpandedPartialLayer, and hands a new ExpandedPooltoyLayer to
 * m_115326_. Both that layer and getRenderType get their texture through pooltoyTexture. scale
 * runs the parent's scaling first, then bends the result by the entity's simulated vertical
 * spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.BuffLatexSharkMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoySharkFusionMaleRenderer extends BuffLatexSharkMaleRenderer {
    public BasePooltoySharkFusionMaleRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Drop the latex effect layers and wrap partial layers for the pooltoy look
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Replaces entries by index instead of rebuilding the list, so each wrapped layer keeps
        // its place in the draw order and the list size stays fixed while the loop runs.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }
        // Added after the loop, so this layer is never wrapped itself. The lambda casts to
        // BuffLatexSharkMale, so any other entity type reaching it would throw ClassCastException.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BuffLatexSharkMale) entity)));
    }

    /**
     * Goes through super.getTextureLocation, so an override of getTextureLocation in this class or
     * a subclass has no effect here.
     */
    private ResourceLocation pooltoyTexture(BuffLatexSharkMale entity) {
        return super.m_5478_(entity);
    }

    @Override
    protected RenderType m_7225_(BuffLatexSharkMale entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing but not visible selects m_110491_; visible or translucent selects m_110473_.
        // Visible and glowing together takes the second branch, and all three flags false returns
        // null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));

        return null;
    }

    @Override
    public void m_7546_(BuffLatexSharkMale livingEntity, PoseStack stack, float partialTickTime) {
        super.m_7546_(livingEntity, stack, partialTickTime);

        // Squash and stretch around the enlarged pooltoy size
        float vSpring = livingEntity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        // With a spring value of 0.8, vSpring is -0.1, giving factors 1.4, 1.2, 1.4: the sides
        // widen by what the height loses.
        stack.m_85841_(BasePooltoySharkFusionMale.SCALE - vSpring, BasePooltoySharkFusionMale.SCALE + vSpring, BasePooltoySharkFusionMale.SCALE - vSpring);
    }
}
