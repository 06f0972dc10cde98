/*
 * Adapts the parent latex medusa cat renderer. It strips particle and translucent layers from
 * f_115291_, keeps each partial layer only inside an ExpandedPartialLayer, and registers an
 * ExpandedPooltoyLayer through m_115326_. Texture, render type and scale logic follow the same
 * path as the sibling renderers: a parent texture, a three-way render type choice, and a
 * spring-squashed 1.3 scale.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMedusaCatRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMedusaCat;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyMedusaCatRenderer extends LatexMedusaCatRenderer {
    public LegacyPooltoyMedusaCatRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Removal happens before wrapping, so the indices in the loop below are stable.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // set keeps each wrapped layer at the same position it held.
        for (int i = 0; i < f_115291_.size(); ++i){
            if(f_115291_.get(i) instanceof LatexPartialLayer partialNewLayer)
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partialNewLayer));
        }
        // Added after the loop and left unwrapped; the lambda's cast requires a LatexMedusaCat.
        m_115326_(new ExpandedPooltoyLayer<>(this, livingEntity -> pooltoyTexture((LatexMedusaCat) livingEntity)));
    }

    /**
     * Returns the parent's texture, shared by the added layer and both render types.
     */
    private ResourceLocation pooltoyTexture(LatexMedusaCat entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexMedusaCat entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Returns m_110491_ for hidden and glowing, null for hidden, opaque and not glowing, and
        // m_110473_ in every other case.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
        }
    }

    public void scale(LatexMedusaCat pEntitylivingbaseIn, PoseStack matrixStackIn, float pPartialTickTime) {
        // Uses the parent's m_7546_; this class's own version would call scale again.
        super.m_7546_(pEntitylivingbaseIn, matrixStackIn, pPartialTickTime );
        // A spring of 1.6 gives a yScale of -0.2, so width and depth reach 1.5 while height drops
        // to 1.1.
        var yScale = (pEntitylivingbaseIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, pPartialTickTime) * -0.125F);
        matrixStackIn.m_85841_(1.3f-yScale, 1.3f+yScale, 1.3f-yScale);
    }

    /**
     * A non-LatexMedusaCat entity fails the cast here.
     */
    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float pPartialTickTime) {
        scale((LatexMedusaCat) livingEntity, poseStack, pPartialTickTime);
    }

    /**
     * Casts and passes every flag through unchanged to getRenderType.
     */
    protected RenderType m_7225_(LivingEntity livingEntity, boolean pBodyVisible, boolean pTranslucent, boolean glowing) {
        return getRenderType((LatexMedusaCat) livingEntity, pBodyVisible, pTranslucent, glowing);

    }
}
