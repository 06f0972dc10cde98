/*
 * Draws a pooltoy version of the latex alien on top of the parent alien renderer. It drops the
 * parent's particle and translucent layers, wraps its partial layer, and adds a pooltoy layer. The
 * render type and the new layer both reuse the parent's texture. Scaling adds a fixed 1.3
 * enlargement that a vertical spring squashes and stretches.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexAlienRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexAlien;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyAlienRenderer extends LatexAlienRenderer {
    public LegacyPooltoyAlienRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Replacing by index keeps each wrapped partial layer at its original draw position among
        // the layers.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> partial)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, (LatexPartialLayer) partial));
        }
        // This layer is added last, so it follows every kept layer.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexAlien) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexAlien entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexAlien entity, boolean normal, boolean ghost, boolean outline) {
        // Outline without normal gives m_110491_, normal or ghost gives m_110473_, and all false
        // gives null. For example, (false, false, true) takes the first branch.
        if (outline && !normal) return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (normal || ghost) return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(LatexAlien entity, PoseStack poseStack, float ticks) {
        // This calls the parent's m_7546_ rather than the override below, so it does not recurse.
        // With a spring value of 0.8, flap is -0.1, giving 1.4 on x and z and 1.2 on y.
        super.m_7546_(entity, poseStack, ticks);
        // Squash and stretch along the vertical spring
        float flap = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * (-1F / 8F);
        poseStack.m_85841_(1.3F - flap, 1.3F + flap, 1.3F - flap);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float ticks) {
        scale((LatexAlien) entity, poseStack, ticks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normal, boolean ghost, boolean outline) {
        return getRenderType((LatexAlien) entity, normal, ghost, outline);
    }
}
