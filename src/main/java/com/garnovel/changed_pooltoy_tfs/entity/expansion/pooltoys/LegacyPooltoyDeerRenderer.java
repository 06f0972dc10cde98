/*
 * Adapts the parent latex deer renderer. After construction its f_115291_ list has lost its
 * particle and translucent layers, holds its partial layers only inside ExpandedPartialLayer
 * wrappers, and gains an ExpandedPooltoyLayer through m_115326_. The parent's texture feeds both
 * that layer and getRenderType. scale puts a 1.3 enlargement with a spring-driven squash on top of
 * the parent's m_7546_.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexDeerRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexDeer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyDeerRenderer extends LatexDeerRenderer {
    public LegacyPooltoyDeerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Runs before the loop, so the loop's indices refer to the already trimmed list.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swaps in place with set, preserving each partial layer's position.
        for (int i = 0; i < f_115291_.size(); ++i){
            if(f_115291_.get(i) instanceof LatexPartialLayer partialNewLayer)
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partialNewLayer));
        }
        // Added last and outside the loop, so it stays unwrapped; the lambda's cast throws for any
        // non-LatexDeer.
        m_115326_(new ExpandedPooltoyLayer<>(this, livingEntity -> pooltoyTexture((LatexDeer) livingEntity)));
    }

    /**
     * Reads the parent's texture, which the pooltoy layer and both render types share.
     */
    private ResourceLocation pooltoyTexture(LatexDeer entity) {
        return super.m_5478_(entity);
    }

    /**
     * Invisible and glowing gives m_110491_; invisible, not glowing and not translucent gives
     * null; every other case gives m_110473_.
     */
    protected RenderType getRenderType(LatexDeer entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
        }
    }

    public void scale(LatexDeer pEntitylivingbaseIn, PoseStack matrixStackIn, float pPartialTickTime) {
        // Calls the parent's m_7546_ directly; calling this class's m_7546_ here would loop back
        // into scale without end.
        super.m_7546_(pEntitylivingbaseIn, matrixStackIn, pPartialTickTime );
        // A spring of 0.4 gives a yScale of -0.05, so width and depth become 1.35 and height 1.25;
        // x and z always move opposite to y.
        var yScale = (pEntitylivingbaseIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, pPartialTickTime) * -0.125F);
        matrixStackIn.m_85841_(1.3f-yScale, 1.3f+yScale, 1.3f-yScale);
    }

    /**
     * Casts to LatexDeer, so any other entity raises ClassCastException, then defers to scale.
     */
    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float pPartialTickTime) {
        scale((LatexDeer) livingEntity, poseStack, pPartialTickTime);
    }

    /**
     * The same cast-and-delegate shape, feeding getRenderType.
     */
    protected RenderType m_7225_(LivingEntity livingEntity, boolean pBodyVisible, boolean pTranslucent, boolean glowing) {
        return getRenderType((LatexDeer) livingEntity, pBodyVisible, pTranslucent, glowing);

    }
}
