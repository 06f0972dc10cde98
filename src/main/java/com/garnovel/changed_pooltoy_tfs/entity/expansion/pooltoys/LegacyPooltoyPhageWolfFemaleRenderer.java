/*
 * Renders PhageLatexWolfFemale with the layers inherited from PhageLatexWolfFemaleRenderer
 * reshaped, and with its own render type choice and size. The constructor drops two layer kinds
 * from f_115291_ and wraps the remaining LatexPartialLayer entries, keeping their order. It then
 * passes an ExpandedPooltoyLayer to m_115326_. m_7546_ and m_7225_ cast and forward to scale and
 * getRenderType, and both of those take their texture from pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.PhageLatexWolfFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LegacyPooltoyPhageWolfFemaleRenderer extends PhageLatexWolfFemaleRenderer {
    public LegacyPooltoyPhageWolfFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop the latex particle/translucent layers and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                // Each partial layer is replaced in place by a wrapper around it. The list has
                // already been filtered, so its size stays fixed during the loop.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda casts to PhageLatexWolfFemale and would throw for any other entity handed to
        // this layer.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((PhageLatexWolfFemale) entity)));
    }

    /**
     * Calls the superclass getTextureLocation directly, so the layer and the render types share
     * the base renderer's texture.
     */
    private ResourceLocation pooltoyTexture(PhageLatexWolfFemale entity) {
        return super.m_5478_(entity);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(PhageLatexWolfFemale entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return net.minecraft.client.renderer.RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            // A hidden, non-translucent body gets a null render type, so callers must handle null.
            return null;
        } else {
            // Every visible call ends here, and so does a hidden translucent call that is not
            // glowing.
            return net.minecraft.client.renderer.RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PhageLatexWolfFemale entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a spring value of 0.8 gives -0.1, so the factors are 1.4, 1.2 and 1.4. With 0,
        // all three stay at 1.3.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }

    @Override
    public void m_7546_(net.minecraft.world.entity.LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((PhageLatexWolfFemale) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((PhageLatexWolfFemale) entity, visible, translucent, glowing);
    }
}
