/*
 * Renders LatexBenignOrca with the parent renderer's texture but a reshaped layer list. Particle
 * and translucent layers are removed, each LatexPartialLayer becomes an ExpandedPartialLayer in
 * place, and an ExpandedPooltoyLayer is passed to m_115326_. getRenderType and the added layer
 * read the same texture through pooltoyTexture. The two one-line overrides at the end cast to
 * LatexBenignOrca and route into scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexBenignOrcaRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexBenignOrca;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pooltoy texture renderer for {@link LatexBenignOrca}.
 */
public class LegacyPooltoyBenignOrcaRenderer extends LatexBenignOrcaRenderer {

    public LegacyPooltoyBenignOrcaRenderer(EntityRendererProvider.Context context) {
        super(context);

        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer
        );

        // Replace partial layers with their expanded variants
        for (int i = 0; i < f_115291_.size(); i++) {
            // Replacing by index with set does not change the size, so the wrapped layer stays
            // where the original was.
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // The lambda casts its argument to LatexBenignOrca, so the layer throws ClassCastException
        // if it is given any other entity.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexBenignOrca) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexBenignOrca entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexBenignOrca entity, boolean isVisible, boolean isVisibleToPlayer, boolean appearsGlowing) {
        // This check comes first, so a glowing entity whose isVisible is false gets m_110491_
        // whatever isVisibleToPlayer says.
        if (appearsGlowing && !isVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (isVisible || isVisibleToPlayer)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(LatexBenignOrca entity, PoseStack poseStack, float partialTick) {
        super.m_7546_(entity, poseStack, partialTick);

        // Because the spring is negated, the middle factor always moves opposite to the outer two.
        // A simulated value of -0.8 gives a spring of 0.1 and factors of 1.2, 1.4 and 1.2.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        poseStack.m_85841_(1.3F - spring, 1.3F + spring, 1.3F - spring);
    }

    @Override public void m_7546_(LivingEntity entity, PoseStack stack, float partial) { scale((LatexBenignOrca) entity, stack, partial); }
    protected RenderType m_7225_(LivingEntity entity, boolean v, boolean vv, boolean gl) { return getRenderType((LatexBenignOrca) entity, v, vv, gl); }
}
