/*
 * Draws the pooltoy female shark fusion with the BuffLatexSharkFemale renderer, but with fewer
 * layers and a scale that springs. The constructor removes the particle and translucent layers,
 * wraps each partial layer in place and adds an ExpandedPooltoyLayer. The m_7546_ and m_7225_
 * overrides cast the entity and pass it to scale and getRenderType, which use the parent texture
 * and BasePooltoySharkFusionFemale.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.BuffLatexSharkFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoySharkFusionFemaleRenderer extends BuffLatexSharkFemaleRenderer {
    public BasePooltoySharkFusionFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex effects and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swaps each LatexPartialLayer for its wrapper at the same index, which keeps the draw
        // order; set leaves the size unchanged, so the index bound holds.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partialLayer)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
        }
        // Added after all inherited layers; the lambda casts because it receives a general entity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BuffLatexSharkFemale) entity)));		
    }

    private ResourceLocation pooltoyTexture(BuffLatexSharkFemale entity) {
        // Calls the superclass method directly, so the body render type and the added layer use
        // the same parent texture.
        return super.m_5478_(entity);
    }

    /**
     * Glowing with a hidden body uses m_110491_; hidden and not translucent returns null; every
     * other mix, such as visible and not glowing, uses m_110473_.
     */
    protected RenderType getRenderType(BuffLatexSharkFemale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (!bodyVisible && !translucent)
            return null;
        return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(BuffLatexSharkFemale entity, PoseStack poseStack, float partialTicks) {
        // This override is what m_7546_ reaches, so the parent's scale always runs first and the
        // pooltoy factors are applied after it.
        super.m_7546_(entity, poseStack, partialTicks);
        // Example: a spring of 0.4 gives -0.05, so x and z get 1.35 and y gets 1.25; a spring of 0
        // gives a uniform 1.3.
        final float verticalSpring = -0.125f * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks);
        poseStack.m_85841_(BasePooltoySharkFusionFemale.SCALE - verticalSpring, BasePooltoySharkFusionFemale.SCALE + verticalSpring, BasePooltoySharkFusionFemale.SCALE - verticalSpring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast throws ClassCastException for any entity that is not a BuffLatexSharkFemale.
        this.scale((BuffLatexSharkFemale) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(LivingEntity entity, boolean visible, boolean transluscent, boolean glowing) {
        return this.getRenderType((BuffLatexSharkFemale) entity, visible, transluscent, glowing);
    }
}
