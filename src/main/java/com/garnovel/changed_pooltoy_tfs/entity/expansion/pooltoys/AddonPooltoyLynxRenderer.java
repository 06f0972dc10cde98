/*
 * Draws the pooltoy lynx on top of LynxRenderer. The constructor reshapes the inherited layer list
 * and adds an ExpandedPooltoyLayer that reads the parent's texture through pooltoyTexture. m_7225_
 * goes through getRenderType. m_7546_ goes through scale, which keeps the parent's m_7546_ and
 * then applies a spring-driven squash around 1.3.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LynxRenderer;
import net.foxyas.changedaddon.entity.simple.LynxEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyLynxRenderer extends LynxRenderer {
    public AddonPooltoyLynxRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal comes before the wrapping loop, so the loop's indices stay valid and the layer
        // order is kept.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
            }
        }
        // Any entity other than a LynxEntity fails the cast in this lambda with
        // ClassCastException.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LynxEntity) entity)));
    }

    /**
     * Uses the parent's getTextureLocation even if a subclass overrides it.
     */
    private ResourceLocation pooltoyTexture(LynxEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: only translucent=true gives m_110473_, and only glowing=true gives m_110491_.
     */
    protected RenderType getRenderType(LynxEntity entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (visible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        // Only when no flag is set.
        return null;
    }

    public void scale(LynxEntity entity, PoseStack pose, float partialTick) {
        // Must be super.m_7546_, since this class's m_7546_ calls scale.
        super.m_7546_(entity, pose, partialTick);
        // A spring of 0.4 gives springOffset -0.05.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // Scale -0.05 gives factors 1.35, 1.25 and 1.35 around the 1.3 that the entity also
        // declares as SCALE.
        pose.m_85841_(AddonPooltoyLynx.SCALE - springOffset, AddonPooltoyLynx.SCALE + springOffset, AddonPooltoyLynx.SCALE - springOffset);
    }

    @Override
    public void m_7546_(LynxEntity entity, PoseStack pose, float partialTick) {
        scale(entity, pose, partialTick);
    }

    protected RenderType m_7225_(LynxEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType(entity, visible, translucent, glowing);
    }
}
