/*
 * Renders the dragon snow leopard shark pooltoy by reusing LatexDragonSnowLeopardSharkRenderer
 * with a reworked layer list and a springy scale. The constructor drops the particle and
 * translucent layers and wraps each partial layer in ExpandedPartialLayer. It then appends an
 * ExpandedPooltoyLayer that pulls its texture from pooltoyTexture. The overridden hooks m_7546_
 * and m_7225_ cast the LivingEntity they receive and forward it to scale and getRenderType. Both
 * of those take the texture from the parent's getTextureLocation.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexDragonSnowLeopardSharkRenderer;
import net.foxyas.changedaddon.entity.advanced.LatexDragonSnowLeopardSharkEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyDragonSnepSharkRenderer extends LatexDragonSnowLeopardSharkRenderer {

    public AddonPooltoyDragonSnepSharkRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal runs before the wrapping loop, so the loop only walks the layers that survive.
        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer
        );
        // An indexed loop with set swaps each LatexPartialLayer for its wrapper in the same slot,
        // so layer order is kept. Because set never changes the size, the loop bound stays valid.
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The pooltoy layer is added after the rewrite, so it is neither removed nor wrapped. Its
        // lambda casts, so it expects only LatexDragonSnowLeopardSharkEntity instances.
        m_115326_(new ExpandedPooltoyLayer<>(this, pooltoy -> pooltoyTexture((LatexDragonSnowLeopardSharkEntity) pooltoy)));
    }

    private net.minecraft.resources.ResourceLocation pooltoyTexture(LatexDragonSnowLeopardSharkEntity pooltoy) {
        return super.m_5478_(pooltoy);
    }

    /**
     * When shouldRender is true the result is always m_110473_. When it is false, forGlowing picks
     * m_110491_, otherwise defaultTranslucent picks m_110473_, and with all three false the result
     * is null.
     */
    protected net.minecraft.client.renderer.RenderType getRenderType(LatexDragonSnowLeopardSharkEntity pooltoy,
                                                                     boolean shouldRender,
                                                                     boolean defaultTranslucent,
                                                                     boolean forGlowing) {
        if (forGlowing && !shouldRender) {
            return net.minecraft.client.renderer.RenderType.m_110491_(pooltoyTexture(pooltoy));
        }
        if (!shouldRender && !defaultTranslucent) {
            return null;
        }
        return net.minecraft.client.renderer.RenderType.m_110473_(pooltoyTexture(pooltoy));
    }

    public void scale(LatexDragonSnowLeopardSharkEntity pooltoy, PoseStack poseStack, float ticks) {
        super.m_7546_(pooltoy, poseStack, ticks);
        // The spring reading is multiplied by -0.125, so a spring of 0.8 gives vert -0.1 and
        // factors 1.4, 1.2, 1.4. A spring of 0 leaves a uniform 1.3.
        float vert = pooltoy.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
        poseStack.m_85841_(AddonPooltoyDragonSnepShark.SCALE - vert, AddonPooltoyDragonSnepShark.SCALE + vert, AddonPooltoyDragonSnepShark.SCALE - vert);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float ticks) {
        scale((LatexDragonSnowLeopardSharkEntity) entity, poseStack, ticks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean shouldRender, boolean defaultTranslucent, boolean forGlowing) {
        return getRenderType((LatexDragonSnowLeopardSharkEntity) entity, shouldRender, defaultTranslucent, forGlowing);
    }
}
