/*
 * Renders LatexCrow with its parent's texture, with particle and translucent layers stripped and
 * partial layers wrapped in ExpandedPartialLayer at their own positions. The constructor then adds
 * an ExpandedPooltoyLayer after both passes. Render type selection and the added layer share one
 * texture source, pooltoyTexture. The closing overrides narrow to LatexCrow and hand off to scale
 * and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexCrowRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexCrow;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pooltoy texture renderer for {@link LatexCrow}.
 */
public class LegacyPooltoyCrowRenderer extends LatexCrowRenderer {

    public LegacyPooltoyCrowRenderer(EntityRendererProvider.Context context) {
        super(context);

        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer
        );

        // Replace partial layers with their expanded variants
        for (int i = 0; i < f_115291_.size(); i++) {
            // Only LatexPartialLayer entries are replaced; other layers stay untouched and in
            // place.
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // This layer is added after the removal and wrapping passes, so neither pass affects it.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexCrow) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexCrow entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexCrow entity, boolean isVisible, boolean isVisibleToPlayer, boolean appearsGlowing) {
        // Order matters here. Glowing with isVisible false is tested before visibility, so it
        // returns m_110491_ even when isVisibleToPlayer is true. Null comes back only when no
        // branch matches.
        if (appearsGlowing && !isVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (isVisible || isVisibleToPlayer)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(LatexCrow entity, PoseStack poseStack, float partialTick) {
        // This must be super.m_7546_: this class's m_7546_ calls scale, so a plain call would loop
        // forever.
        super.m_7546_(entity, poseStack, partialTick);

        // With a simulated spring of zero, all three factors stay at 1.3.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        poseStack.m_85841_(1.3F - spring, 1.3F + spring, 1.3F - spring);
    }

    @Override public void m_7546_(LivingEntity entity, PoseStack stack, float partial) { scale((LatexCrow) entity, stack, partial); }
    protected RenderType m_7225_(LivingEntity entity, boolean v, boolean vv, boolean gl) { return getRenderType((LatexCrow) entity, v, vv, gl); }
}
