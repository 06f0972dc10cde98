/*
 * Reuses the parent renderer's DarkLatexWolfMale texture while the constructor rebuilds the layer
 * list. Particle and translucent layers are filtered out, partial layers are wrapped as
 * ExpandedPartialLayer in place, and then an ExpandedPooltoyLayer is passed to m_115326_. Both the
 * body render type and that layer take their texture from pooltoyTexture. The closing overrides
 * cast to DarkLatexWolfMale before calling scale or getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.DarkLatexWolfMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pooltoy texture renderer for {@link DarkLatexWolfMale}.
 */
public class LegacyPooltoyDarkWolfMaleRenderer extends DarkLatexWolfMaleRenderer {

    public LegacyPooltoyDarkWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context);

        // This runs ahead of the wrap loop, so discarded layers are never wrapped. The cast to
        // Object keeps the translucent-layer test compilable.
        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer
        );

        // Replace partial layers with their expanded variants
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // Because the lambda casts to DarkLatexWolfMale, any other entity type passed to this
        // layer throws ClassCastException.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((DarkLatexWolfMale) entity)));
    }

    private ResourceLocation pooltoyTexture(DarkLatexWolfMale entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkLatexWolfMale entity, boolean isVisible, boolean isVisibleToPlayer, boolean appearsGlowing) {
        // Precedence matters: glowing with isVisible false returns m_110491_ even if
        // isVisibleToPlayer is true. Null is returned only when no branch matches.
        if (appearsGlowing && !isVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (isVisible || isVisibleToPlayer)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(DarkLatexWolfMale entity, PoseStack poseStack, float partialTick) {
        super.m_7546_(entity, poseStack, partialTick);

        // The -0.125 factor turns a simulated value of 0.4 into a spring of -0.05, giving factors
        // of 1.35, 1.25 and 1.35. The middle factor always moves opposite to the other two.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        poseStack.m_85841_(1.3F - spring, 1.3F + spring, 1.3F - spring);
    }

    @Override public void m_7546_(LivingEntity entity, PoseStack stack, float partial) { scale((DarkLatexWolfMale) entity, stack, partial); }
    protected RenderType m_7225_(LivingEntity entity, boolean v, boolean vv, boolean gl) { return getRenderType((DarkLatexWolfMale) entity, v, vv, gl); }
}
