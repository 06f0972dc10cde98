/*
 * Draws LatexOtter through the LatexOtterRenderer base, with its layers reworked and its render
 * type and size replaced. Construction first filters the inherited list f_115291_, then swaps
 * every LatexPartialLayer for an ExpandedPartialLayer that wraps it. Only after that does it pass
 * an ExpandedPooltoyLayer to m_115326_. m_7546_ and m_7225_ cast the LivingEntity to LatexOtter
 * and delegate to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexOtterRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.beast.LatexOtter;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LegacyPooltoyOtterRenderer extends LatexOtterRenderer {
    public LegacyPooltoyOtterRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop the latex particle/translucent layers and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // removeIf runs first, so the list already has its final length when this loop swaps
        // entries in place.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The texture lambda casts to LatexOtter, so an entity of any other type would throw here.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexOtter) entity)));
    }

    /**
     * Uses the superclass getTextureLocation, so the pooltoy layer and the render types below
     * share one texture.
     */
    private ResourceLocation pooltoyTexture(LatexOtter entity) {
        return super.m_5478_(entity);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(LatexOtter entity, boolean visible, boolean translucent, boolean glowing) {
        // This branch wins whenever glowing is set and the body is hidden, whatever translucent
        // says.
        if (glowing && !visible) {
            return net.minecraft.client.renderer.RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            return null;
        } else {
            return net.minecraft.client.renderer.RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(LatexOtter entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a spring value of -0.4 gives 0.05, so the factors are 1.25, 1.35 and 1.25.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }

    @Override
    public void m_7546_(net.minecraft.world.entity.LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast assumes that only LatexOtter entities ever reach this renderer.
        this.scale((LatexOtter) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexOtter) entity, visible, translucent, glowing);
    }
}
