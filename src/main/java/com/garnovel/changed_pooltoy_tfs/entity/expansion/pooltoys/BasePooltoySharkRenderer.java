/*
 * Draws LatexShark entities with the inherited shark renderer, but replaces its latex effect
 * layers with pooltoy ones and uses one base texture for every render type. The constructor works
 * on the layer list f_115291_ that super filled: particle and translucent layers are removed, each
 * LatexPartialLayer is wrapped in an ExpandedPartialLayer, and an ExpandedPooltoyLayer is passed
 * to m_115326_. That layer and getRenderType both resolve their texture through pooltoyTexture.
 * scale applies the parent's m_7546_ first and then stretches the model by the entity's vertical
 * spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSharkRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexShark;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoySharkRenderer extends LatexSharkRenderer {


    public BasePooltoySharkRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Drop the latex effect layers and wrap partial layers for the pooltoy look
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swaps entries in place by index, which keeps each wrapped layer at its original draw
        // position and leaves the list size unchanged during iteration.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }
        // Registered only after the wrapping loop, so it is never wrapped. The cast in the lambda
        // assumes only LatexShark entities reach this layer; anything else throws
        // ClassCastException.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexShark) entity)));
    }

    /**
     * Calls super.getTextureLocation directly, bypassing any getTextureLocation override in this
     * class or below it.
     */
    private ResourceLocation pooltoyTexture(LatexShark entity) {
        return super.m_5478_(entity);
    }

    @Override
    protected RenderType m_7225_(LatexShark entity, boolean visible, boolean translucent, boolean glowing) {
        // Not visible but glowing gives m_110491_; otherwise visible or translucent gives
        // m_110473_. For example, invisible and translucent without glow takes the second branch,
        // and no flags set yields null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));

        return null;
    }

    @Override
    public void m_7546_(LatexShark livingEntity, PoseStack stack, float partialTickTime) {
        super.m_7546_(livingEntity, stack, partialTickTime);

        // Squash and stretch around the enlarged pooltoy size
        float vSpring = livingEntity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        // A spring value of -0.8 makes vSpring 0.1, giving 1.2, 1.4, 1.2: taller and narrower
        // around the 1.3 base.
        stack.m_85841_(BasePooltoyShark.SCALE - vSpring, BasePooltoyShark.SCALE + vSpring, BasePooltoyShark.SCALE - vSpring);
    }
}
