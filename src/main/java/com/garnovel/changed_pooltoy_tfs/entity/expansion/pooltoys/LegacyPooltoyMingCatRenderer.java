/*
 * Adapts the parent latex ming cat renderer. The constructor cleans f_115291_ of particle and
 * translucent layers, wraps the partial layers, and adds an ExpandedPooltoyLayer via m_115326_.
 * The render types and the added layer both take the parent's texture. Each scale call adds a 1.3
 * enlargement squashed along y by the entity's vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMingCatRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMingCat;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyMingCatRenderer extends LatexMingCatRenderer {
    public LegacyPooltoyMingCatRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Runs first so the loop below only visits the layers that are kept.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // In-place set keeps the original ordering of the layers.
        for (int i = 0; i < f_115291_.size(); ++i){
            if(f_115291_.get(i) instanceof LatexPartialLayer partialNewLayer)
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partialNewLayer));
        }
        // Added last and never wrapped; the cast expects only LatexMingCat entities.
        m_115326_(new ExpandedPooltoyLayer<>(this, livingEntity -> pooltoyTexture((LatexMingCat) livingEntity)));
    }

    /**
     * Delegates to the parent's texture lookup.
     */
    private ResourceLocation pooltoyTexture(LatexMingCat entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexMingCat entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // A visible body always gets m_110473_; a hidden body gets m_110491_ if glowing, m_110473_
        // if translucent, else null.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
        }
    }

    public void scale(LatexMingCat pEntitylivingbaseIn, PoseStack matrixStackIn, float pPartialTickTime) {
        // Parent's m_7546_, not this class's override, which would re-enter scale.
        super.m_7546_(pEntitylivingbaseIn, matrixStackIn, pPartialTickTime );
        // A spring of 0.2 gives a yScale of -0.025 and factors 1.325, 1.275, 1.325.
        var yScale = (pEntitylivingbaseIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, pPartialTickTime) * -0.125F);
        matrixStackIn.m_85841_(1.3f-yScale, 1.3f+yScale, 1.3f-yScale);
    }

    /**
     * The cast fails for anything that is not a LatexMingCat.
     */
    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float pPartialTickTime) {
        scale((LatexMingCat) livingEntity, poseStack, pPartialTickTime);
    }

    /**
     * Casts and forwards to getRenderType.
     */
    protected RenderType m_7225_(LivingEntity livingEntity, boolean pBodyVisible, boolean pTranslucent, boolean glowing) {
        return getRenderType((LatexMingCat) livingEntity, pBodyVisible, pTranslucent, glowing);

    }
}
