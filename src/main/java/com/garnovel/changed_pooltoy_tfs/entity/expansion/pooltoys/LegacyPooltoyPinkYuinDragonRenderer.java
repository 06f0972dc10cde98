/*
 * Renders LatexPinkYuinDragon through LatexPinkYuinDragonRenderer, replacing its layer setup,
 * render type choice and size. The constructor removes the particle and translucent layers from
 * f_115291_, wraps each LatexPartialLayer in the same slot, and then passes an
 * ExpandedPooltoyLayer to m_115326_. m_7546_ and m_7225_ cast the LivingEntity to
 * LatexPinkYuinDragon and call scale and getRenderType, which take their texture from
 * pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexPinkYuinDragonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.beast.LatexPinkYuinDragon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LegacyPooltoyPinkYuinDragonRenderer extends LatexPinkYuinDragonRenderer {
    public LegacyPooltoyPinkYuinDragonRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop the latex particle/translucent layers and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // This runs after removeIf, so the list length is fixed and in-place replacement keeps the
        // layer order.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda casts to LatexPinkYuinDragon, so any other entity reaching this layer would
        // throw.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexPinkYuinDragon) entity)));
    }

    /**
     * Calls the superclass getTextureLocation, so the pooltoy layer and both render types share
     * that texture.
     */
    private ResourceLocation pooltoyTexture(LatexPinkYuinDragon entity) {
        return super.m_5478_(entity);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(LatexPinkYuinDragon entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return net.minecraft.client.renderer.RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            // Neither visible nor translucent gives null, so callers must handle the absence of a
            // render type.
            return null;
        } else {
            // Visible calls always reach here, and so do hidden translucent calls without glow.
            return net.minecraft.client.renderer.RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(LatexPinkYuinDragon entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a spring value of -0.8 gives 0.1, so the factors are 1.2, 1.4 and 1.2. A spring
        // value of 0 keeps all three at 1.3.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }

    @Override
    public void m_7546_(net.minecraft.world.entity.LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((LatexPinkYuinDragon) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // The cast assumes that only LatexPinkYuinDragon entities reach this renderer.
        return this.getRenderType((LatexPinkYuinDragon) entity, visible, translucent, glowing);
    }
}
