/*
 * Renders LatexOrca by reusing LatexOrcaRenderer, but with a reworked layer stack, its own render
 * types and its own size. The constructor edits the inherited layer list f_115291_ in place and
 * then gives m_115326_ an ExpandedPooltoyLayer. The overrides m_7546_ and m_7225_ only cast the
 * entity and forward to scale and getRenderType. Every texture lookup goes through pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexOrcaRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.beast.LatexOrca;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LegacyPooltoyOrcaRenderer extends LatexOrcaRenderer {
    public LegacyPooltoyOrcaRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop the latex particle/translucent layers and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Entries are replaced by index, so the list keeps its order and length. Because removeIf
        // has already run, no index shifts while this loop walks the list.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda casts every entity to LatexOrca, so this layer must only be given this
        // renderer's entities.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexOrca) entity)));
    }

    /**
     * Goes straight to the superclass getTextureLocation, so the extra layer and both render types
     * below use the base renderer's texture.
     */
    private ResourceLocation pooltoyTexture(LatexOrca entity) {
        return super.m_5478_(entity);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(LatexOrca entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return net.minecraft.client.renderer.RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            // When the body is neither visible nor translucent, this returns null, so whoever
            // calls it must cope with having no render type.
            return null;
        } else {
            return net.minecraft.client.renderer.RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(LatexOrca entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a spring value of 0.8 gives -0.1, so the factors are 1.4, 1.2 and 1.4. A value
        // of 0 leaves all three at 1.3.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }

    @Override
    public void m_7546_(net.minecraft.world.entity.LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((LatexOrca) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexOrca) entity, visible, translucent, glowing);
    }
}
