/*
 * Adapts the parent latex mutant bloodcell wolf renderer. The constructor trims particle and
 * translucent layers from f_115291_, wraps the partial layers in ExpandedPartialLayer, and adds an
 * ExpandedPooltoyLayer through m_115326_. The added layer and both render types use the parent's
 * texture. m_7546_ sends each frame's scaling to scale, which stacks a spring-squashed 1.3 factor
 * on the parent's own m_7546_.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMutantBloodcellWolfRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMutantBloodcellWolf;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyMutantBloodcellWolfRenderer extends LatexMutantBloodcellWolfRenderer {
    public LegacyPooltoyMutantBloodcellWolfRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Filtering first keeps the indices in the loop below valid for the surviving layers.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // set swaps each partial layer in place, so ordering does not change.
        for (int i = 0; i < f_115291_.size(); ++i){
            if(f_115291_.get(i) instanceof LatexPartialLayer partialNewLayer)
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partialNewLayer));
        }
        // Added after the loop and left unwrapped; the lambda's cast needs a
        // LatexMutantBloodcellWolf.
        m_115326_(new ExpandedPooltoyLayer<>(this, livingEntity -> pooltoyTexture((LatexMutantBloodcellWolf) livingEntity)));
    }

    /**
     * Uses the parent's texture as the one source for this renderer.
     */
    private ResourceLocation pooltoyTexture(LatexMutantBloodcellWolf entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexMutantBloodcellWolf entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // A hidden body picks m_110491_ when glowing; a hidden, opaque, non-glowing body gets
        // null; anything else gets m_110473_.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
        }
    }

    public void scale(LatexMutantBloodcellWolf pEntitylivingbaseIn, PoseStack matrixStackIn, float pPartialTickTime) {
        // The parent's m_7546_ is called directly, because this class's override would call scale
        // again.
        super.m_7546_(pEntitylivingbaseIn, matrixStackIn, pPartialTickTime );
        // A spring of 2 gives a yScale of -0.25, so width and depth grow to 1.55 and height
        // shrinks to 1.05; x plus y always stays 2.6.
        var yScale = (pEntitylivingbaseIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, pPartialTickTime) * -0.125F);
        matrixStackIn.m_85841_(1.3f-yScale, 1.3f+yScale, 1.3f-yScale);
    }

    /**
     * Any entity other than a LatexMutantBloodcellWolf fails this cast.
     */
    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float pPartialTickTime) {
        scale((LatexMutantBloodcellWolf) livingEntity, poseStack, pPartialTickTime);
    }

    /**
     * Casts and forwards to getRenderType unchanged.
     */
    protected RenderType m_7225_(LivingEntity livingEntity, boolean pBodyVisible, boolean pTranslucent, boolean glowing) {
        return getRenderType((LatexMutantBloodcellWolf) livingEntity, pBodyVisible, pTranslucent, glowing);

    }
}
