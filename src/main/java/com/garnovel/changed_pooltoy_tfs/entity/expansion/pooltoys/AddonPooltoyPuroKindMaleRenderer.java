/*
 * Draws the male Puro kind as a pooltoy. The constructor removes the parent's latex particle and
 * translucent layers, wraps each latex partial layer in its own slot, and adds a final pooltoy
 * layer using the parent's texture. The overridden scale and render-type hooks cast the entity and
 * pass to typed helpers, one applying spring-driven squash and stretch after the parent's scaling
 * and the other mapping visibility flags to a render type.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.PuroKindMaleRenderer;
import net.foxyas.changedaddon.entity.simple.PuroKindMaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyPuroKindMaleRenderer extends PuroKindMaleRenderer {
    public AddonPooltoyPuroKindMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removing first means the loop below only sees layers that are kept.
        f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);
        // Replace latex partial layers with their pooltoy-aware versions
        for (int i = 0; i < f_115291_.size(); i++) {
            // Setting by index keeps the original layer order and never changes the list's size.
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
        }
        // This layer is added after all parent layers, so it draws last. Its lambda casts to the
        // male Puro kind, so only that type should reach it.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((PuroKindMaleEntity) entity)));
    }

    /**
     * Goes straight to the parent's getTextureLocation, so the pooltoy layer and render type share
     * one texture.
     */
    private ResourceLocation pooltoyTexture(PuroKindMaleEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(PuroKindMaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Order matters: glowing and invisible wins even when translucent is true. Example:
        // invisible, non-translucent and non-glowing returns null, while invisible and translucent
        // without glow returns the last type.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            return null;
        } else {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PuroKindMaleEntity entity, PoseStack poseStack, float partialTick) {
        // Runs the parent's scaling first, and the scale below stacks on it.
        super.m_7546_(entity, poseStack, partialTick);
        // Squash and stretch with the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a simulated spring of 0.4 gives spring -0.05, so the widths become 1.35 and the
        // height 1.25. A spring of zero gives a uniform 1.3.
        poseStack.m_85841_(AddonPooltoyPuroKindMale.SCALE - spring, AddonPooltoyPuroKindMale.SCALE + spring, AddonPooltoyPuroKindMale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // scale invokes the parent's m_7546_, not this override, so there is no recursion.
        scale((PuroKindMaleEntity) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Any null from the helper is returned as is.
        return getRenderType((PuroKindMaleEntity) entity, visible, translucent, glowing);
    }
}
