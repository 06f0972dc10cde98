/*
 * Renders the pooltoy benign wolf by reusing LatexBenignWolfRenderer with a reshaped layer list:
 * particle and translucent layers go, partial layers are wrapped, and a pooltoy layer is added.
 * Render types and the pooltoy layer both use the parent's texture. The scale step multiplies a
 * base 1.3 by a squash taken from the entity's simulated vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexBenignWolfRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyBenignWolfRenderer extends LatexBenignWolfRenderer {
    public BasePooltoyBenignWolfRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // The parent's particle and translucent layers are dropped before the rest of the list is
        // rewritten.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); ++i) {
            // Only LatexPartialLayer entries are wrapped, and the wrapper receives the original
            // layer and takes over its slot.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }

        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexBenignWolf) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexBenignWolf entity) {
        // Returns the same texture the parent renderer resolves, and both the render types and the
        // pooltoy layer draw with it.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexBenignWolf entity, boolean visible, boolean translucent, boolean glowing) {
        // The glow check comes first, so glowing with visible=false returns m_110491_ even when
        // translucent is true.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else
            return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexBenignWolf entity, PoseStack ps, float partialTick) {
        // The parent scale is applied first, and the factors below multiply on top of it.
        super.m_7546_(entity, ps, partialTick);
        // Example: a spring of -0.4 gives 0.05, so x and z scale by 1.25 and y by 1.35, which is
        // taller and narrower.
        float verticiality = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        ps.m_85841_(BasePooltoyBenignWolf.SCALE - verticiality, BasePooltoyBenignWolf.SCALE + verticiality, BasePooltoyBenignWolf.SCALE - verticiality);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        this.scale((LatexBenignWolf) entity, ps, partialTick);
    }

    @Override
    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexBenignWolf) entity, visible, translucent, glowing);
    }
}
