/*
 * Draws the white knight as a pooltoy. It keeps the parent's layer list but strips the particle
 * and translucent layers, wraps partial layers and appends an ExpandedPooltoyLayer. Texture
 * lookup, render type and scale all funnel through pooltoyTexture and the typed helpers. The
 * LivingEntity overrides cast to WhiteLatexKnight without a check before forwarding.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexKnight;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyWhiteKnightRenderer extends net.ltxprogrammer.changed.client.renderer.WhiteLatexKnightRenderer {
    public BasePooltoyWhiteKnightRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle/translucent layers and swap partial layers for pooltoy versions
        this.f_115291_.removeIf(layer -> layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer || (Object) layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer);
        // The in-place set leaves the list size and order unchanged, so the index loop visits each
        // original entry exactly once.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // Appended after the wrapping loop, so this layer is not one of the entries that loop
        // examines. Its lambda casts whatever entity it is handed.
        this.m_115326_(new ExpandedPooltoyLayer(this, entity -> this.pooltoyTexture((WhiteLatexKnight)entity)));
    }

    private ResourceLocation pooltoyTexture(WhiteLatexKnight entity) {
        // The parent's getTextureLocation result, reused for the extra layer and for both render
        // types below.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(WhiteLatexKnight entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing wins only when the entity is not visible. Visible and glowing falls through to
        // m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // Yields null when neither visible nor translucent; for example, visible=false,
        // translucent=false, glowing=false.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(WhiteLatexKnight entity, PoseStack poseStack, float partialTick) {
        // Parent scaling first, then the spring scaling is applied on top of it.
        super.m_7546_(entity, poseStack, partialTick);
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // x and z shrink by exactly what y gains. A simulated value of -0.8 gives spring 0.1, so
        // scales are 1.2, 1.4, 1.2.
        poseStack.m_85841_(BasePooltoyWhiteKnight.SCALE - spring, BasePooltoyWhiteKnight.SCALE + spring, BasePooltoyWhiteKnight.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        this.scale((WhiteLatexKnight)entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((WhiteLatexKnight)entity, visible, translucent, glowing);
    }
}
