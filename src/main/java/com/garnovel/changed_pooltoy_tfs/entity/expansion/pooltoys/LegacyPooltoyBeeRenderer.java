/*
 * Renders LatexBee with the parent renderer's texture and layers, minus particle and translucent
 * layers, with each partial layer wrapped in an ExpandedPartialLayer and an ExpandedPooltoyLayer
 * added. The body render type and the added layer both take their texture from pooltoyTexture. The
 * m_7546_ and m_7225_ overrides cast to LatexBee and forward to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexBeeRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexBee;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pooltoy texture renderer for {@link LatexBee}.
 */
public class LegacyPooltoyBeeRenderer extends LatexBeeRenderer {

    public LegacyPooltoyBeeRenderer(EntityRendererProvider.Context context) {
        super(context);

        // This runs before the wrapping loop, so only layers that are kept get wrapped. The cast
        // to Object lets the compiler accept the LatexTranslucentLayer test.
        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer
        );

        // Replace partial layers with their expanded variants
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                // Swapping at the same index leaves the list size and the layer order unchanged.
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexBee) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexBee entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexBee entity, boolean isVisible, boolean isVisibleToPlayer, boolean appearsGlowing) {
        // A glowing but hidden entity gets m_110491_ even if isVisibleToPlayer is true. With all
        // three flags false, null is returned.
        if (appearsGlowing && !isVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (isVisible || isVisibleToPlayer)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(LatexBee entity, PoseStack poseStack, float partialTick) {
        // This uses super.m_7546_ because this class's m_7546_ forwards back to scale and would
        // recurse forever.
        super.m_7546_(entity, poseStack, partialTick);

        // A simulated value of 0.4 gives a spring of -0.05, so the factors are 1.35, 1.25 and
        // 1.35: the middle factor moves opposite to the outer two around 1.3.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        poseStack.m_85841_(1.3F - spring, 1.3F + spring, 1.3F - spring);
    }

    @Override public void m_7546_(LivingEntity entity, PoseStack stack, float partial) { scale((LatexBee) entity, stack, partial); }
    protected RenderType m_7225_(LivingEntity entity, boolean v, boolean vv, boolean gl) { return getRenderType((LatexBee) entity, v, vv, gl); }
}
