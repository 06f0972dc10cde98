/*
 * Adapts the parent latex moth renderer. It removes particle and translucent layers from
 * f_115291_, wraps each LatexPartialLayer in ExpandedPartialLayer, and appends an
 * ExpandedPooltoyLayer through m_115326_. All drawing uses the parent's texture. scale sits on the
 * parent's m_7546_ and adds a spring-driven squash to a 1.3 base.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMothRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMoth;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyMothRenderer extends LatexMothRenderer {
    public LegacyPooltoyMothRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Done before wrapping, so the loop works on the shortened list.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Replacing by index preserves the layer order.
        for (int i = 0; i < f_115291_.size(); ++i){
            if(f_115291_.get(i) instanceof LatexPartialLayer partialNewLayer)
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partialNewLayer));
        }
        // Appended after the loop so it stays unwrapped; the cast assumes a LatexMoth.
        m_115326_(new ExpandedPooltoyLayer<>(this, livingEntity -> pooltoyTexture((LatexMoth) livingEntity)));
    }

    /**
     * Fetches the parent's texture for the added layer and both render types.
     */
    private ResourceLocation pooltoyTexture(LatexMoth entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexMoth entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Hidden and glowing gives m_110491_; hidden, not glowing and not translucent gives null;
        // otherwise m_110473_.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
        }
    }

    public void scale(LatexMoth pEntitylivingbaseIn, PoseStack matrixStackIn, float pPartialTickTime) {
        // Calls the parent's m_7546_; the override in this class would recurse into scale.
        super.m_7546_(pEntitylivingbaseIn, matrixStackIn, pPartialTickTime );
        // A spring of -0.4 gives a yScale of 0.05, so height becomes 1.35 and width and depth
        // 1.25.
        var yScale = (pEntitylivingbaseIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, pPartialTickTime) * -0.125F);
        matrixStackIn.m_85841_(1.3f-yScale, 1.3f+yScale, 1.3f-yScale);
    }

    /**
     * A non-LatexMoth entity throws at this cast.
     */
    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float pPartialTickTime) {
        scale((LatexMoth) livingEntity, poseStack, pPartialTickTime);
    }

    /**
     * Casts and hands the flags to getRenderType.
     */
    protected RenderType m_7225_(LivingEntity livingEntity, boolean pBodyVisible, boolean pTranslucent, boolean glowing) {
        return getRenderType((LatexMoth) livingEntity, pBodyVisible, pTranslucent, glowing);

    }
}
