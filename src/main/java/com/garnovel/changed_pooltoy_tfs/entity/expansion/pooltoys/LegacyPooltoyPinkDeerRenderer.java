/*
 * Renders LatexPinkDeer by reusing LatexPinkDeerRenderer and changing its layers, render type and
 * size. The constructor filters the inherited list f_115291_, wraps every LatexPartialLayer inside
 * an ExpandedPartialLayer at the same position, and then hands an ExpandedPooltoyLayer to
 * m_115326_. The overrides m_7546_ and m_7225_ cast to LatexPinkDeer and forward to scale and
 * getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexPinkDeerRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.beast.LatexPinkDeer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LegacyPooltoyPinkDeerRenderer extends LatexPinkDeerRenderer {
    public LegacyPooltoyPinkDeerRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop the latex particle/translucent layers and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // The list is filtered before this loop, so in-place replacement keeps every remaining
        // layer at its index.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda's cast to LatexPinkDeer throws if any other entity type reaches this layer.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexPinkDeer) entity)));
    }

    /**
     * Delegates to the superclass getTextureLocation, so the layer and both render types use the
     * base renderer's texture.
     */
    private ResourceLocation pooltoyTexture(LatexPinkDeer entity) {
        return super.m_5478_(entity);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(LatexPinkDeer entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return net.minecraft.client.renderer.RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            // When the body is neither visible nor translucent, this returns null, and callers
            // must allow for it.
            return null;
        } else {
            // Visible bodies always land here, as do hidden translucent ones that are not glowing.
            return net.minecraft.client.renderer.RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(LatexPinkDeer entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a spring value of 0.4 gives -0.05, so the factors are 1.35, 1.25 and 1.35.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }

    @Override
    public void m_7546_(net.minecraft.world.entity.LivingEntity entity, PoseStack stack, float partialTick) {
        // This forwards after a cast that assumes a LatexPinkDeer entity.
        this.scale((LatexPinkDeer) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexPinkDeer) entity, visible, translucent, glowing);
    }
}
