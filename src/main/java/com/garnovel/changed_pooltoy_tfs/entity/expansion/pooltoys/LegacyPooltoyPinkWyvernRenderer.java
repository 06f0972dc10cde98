/*
 * Renders LatexPinkWyvern on the LatexPinkWyvernRenderer base, with its layer list rebuilt and its
 * own render type and size. The constructor strips two layer kinds out of f_115291_, wraps each
 * LatexPartialLayer in place, and passes an ExpandedPooltoyLayer to m_115326_ after that. m_7546_
 * and m_7225_ only cast and forward to scale and getRenderType. Both the extra layer and the
 * render types take their texture from pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexPinkWyvernRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.beast.LatexPinkWyvern;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LegacyPooltoyPinkWyvernRenderer extends LatexPinkWyvernRenderer {
    public LegacyPooltoyPinkWyvernRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop the latex particle/translucent layers and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Because removeIf has already shrunk the list, this index loop sees each remaining layer
        // exactly once and keeps its position.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda casts to LatexPinkWyvern, so feeding this layer any other entity would throw.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexPinkWyvern) entity)));
    }

    /**
     * Uses the superclass getTextureLocation directly, so every texture use in this class is the
     * base one.
     */
    private ResourceLocation pooltoyTexture(LatexPinkWyvern entity) {
        return super.m_5478_(entity);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(LatexPinkWyvern entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing while hidden takes this branch, even when translucent is also true.
        if (glowing && !visible) {
            return net.minecraft.client.renderer.RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            // A body that is neither visible nor translucent yields null here.
            return null;
        } else {
            return net.minecraft.client.renderer.RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(LatexPinkWyvern entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a spring value of 0.8 gives -0.1, so the factors are 1.4, 1.2 and 1.4. A value
        // of -0.4 gives 1.25, 1.35 and 1.25.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }

    @Override
    public void m_7546_(net.minecraft.world.entity.LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast assumes that only LatexPinkWyvern entities reach this renderer.
        this.scale((LatexPinkWyvern) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexPinkWyvern) entity, visible, translucent, glowing);
    }
}
