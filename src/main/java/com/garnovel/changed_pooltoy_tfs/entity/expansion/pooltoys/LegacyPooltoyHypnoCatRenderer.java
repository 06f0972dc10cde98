/*
 * Adapts the parent latex hypno cat renderer. The constructor drops particle and translucent
 * layers from f_115291_, wraps the remaining partial layers in ExpandedPartialLayer, and passes an
 * ExpandedPooltoyLayer to m_115326_. Both render types and the added layer use the parent's
 * texture. m_7546_ and m_7225_ cast the entity and forward to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexHypnoCatRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexHypnoCat;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyHypnoCatRenderer extends LatexHypnoCatRenderer {
    public LegacyPooltoyHypnoCatRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Filtering first means the wrapping loop below never sees a removed layer.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Index-based replacement keeps the list order unchanged.
        for (int i = 0; i < f_115291_.size(); ++i){
            if(f_115291_.get(i) instanceof LatexPartialLayer partialNewLayer)
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partialNewLayer));
        }
        // Appended after wrapping, so it is not itself wrapped; the cast assumes only
        // LatexHypnoCat entities reach the lambda.
        m_115326_(new ExpandedPooltoyLayer<>(this, livingEntity -> pooltoyTexture((LatexHypnoCat) livingEntity)));
    }

    /**
     * Uses the parent's getTextureLocation as the single texture source for this renderer.
     */
    private ResourceLocation pooltoyTexture(LatexHypnoCat entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexHypnoCat entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Glowing wins only when the body is hidden; a hidden body that is neither glowing nor
        // translucent yields null.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
        }
    }

    public void scale(LatexHypnoCat pEntitylivingbaseIn, PoseStack matrixStackIn, float pPartialTickTime) {
        // Goes to the parent's m_7546_; routing through this class's override would recurse into
        // scale.
        super.m_7546_(pEntitylivingbaseIn, matrixStackIn, pPartialTickTime );
        // A spring of -0.8 gives a yScale of 0.1 and factors 1.2, 1.4, 1.2, so the body grows
        // taller and narrower.
        var yScale = (pEntitylivingbaseIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, pPartialTickTime) * -0.125F);
        matrixStackIn.m_85841_(1.3f-yScale, 1.3f+yScale, 1.3f-yScale);
    }

    /**
     * Throws ClassCastException for non-LatexHypnoCat entities before reaching scale.
     */
    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float pPartialTickTime) {
        scale((LatexHypnoCat) livingEntity, poseStack, pPartialTickTime);
    }

    /**
     * Casts and forwards to the typed getRenderType.
     */
    protected RenderType m_7225_(LivingEntity livingEntity, boolean pBodyVisible, boolean pTranslucent, boolean glowing) {
        return getRenderType((LatexHypnoCat) livingEntity, pBodyVisible, pTranslucent, glowing);

    }
}
