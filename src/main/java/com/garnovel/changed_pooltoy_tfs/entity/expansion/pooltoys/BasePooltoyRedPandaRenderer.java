/*
 * Draws the pooltoy red panda with the LatexRedPanda renderer, but with fewer layers and a scale
 * that springs. The constructor removes the particle and translucent layers, wraps each partial
 * layer in place and adds an ExpandedPooltoyLayer. The m_7546_ and m_7225_ overrides cast the
 * entity and delegate to scale and getRenderType, which use the parent texture and
 * BasePooltoyRedPanda.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexRedPandaRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexRedPanda;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyRedPandaRenderer extends LatexRedPandaRenderer {
    public BasePooltoyRedPandaRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex effects and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // The index loop with set swaps each LatexPartialLayer for its wrapper at the same
        // position; set does not change the size, so the loop stays valid.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partialLayer)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
        }
        // This layer goes after every inherited layer; the lambda casts because it receives a
        // general entity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexRedPanda) entity)));
    }
	
	private ResourceLocation pooltoyTexture(LatexRedPanda entity) {
        // Goes straight to the superclass, so the body render type and the added layer share the
        // parent texture.
        return super.m_5478_(entity);
    }

    /**
     * Glowing with a hidden body uses m_110491_; hidden and not translucent returns null; all
     * other mixes, such as hidden but translucent, use m_110473_.
     */
    protected RenderType getRenderType(LatexRedPanda entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (!bodyVisible && !translucent)
            return null;
        return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexRedPanda entity, PoseStack poseStack, float partialTicks) {
        // Uses super so that the m_7546_ override below, which calls scale, is not entered again.
        super.m_7546_(entity, poseStack, partialTicks);
        // Example: a spring of -0.8 gives 0.1, so x and z get 1.2 and y gets 1.4; a spring of 0
        // gives a uniform 1.3.
        final float verticalSpring = -0.125f * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks);
        poseStack.m_85841_(BasePooltoyRedPanda.SCALE - verticalSpring, BasePooltoyRedPanda.SCALE + verticalSpring, BasePooltoyRedPanda.SCALE - verticalSpring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast throws ClassCastException for any entity that is not a LatexRedPanda.
        this.scale((LatexRedPanda) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(LivingEntity entity, boolean visible, boolean transluscent, boolean glowing) {
        return this.getRenderType((LatexRedPanda) entity, visible, transluscent, glowing);
    }
}
