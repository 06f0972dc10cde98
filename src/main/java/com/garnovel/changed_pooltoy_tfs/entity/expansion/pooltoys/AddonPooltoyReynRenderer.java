/*
 * Renders Reyn as a pooltoy. The constructor removes the parent's latex particle and translucent
 * layers, puts a wrapped version in place of each latex partial layer, and adds a pooltoy layer
 * textured by the parent. The render-type and scale hooks cast to ReynEntity and use typed
 * helpers: one picks a render type from the visibility flags, and one adds spring-driven squash
 * and stretch after the parent's scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.ReynRenderer;
import net.foxyas.changedaddon.entity.simple.ReynEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyReynRenderer extends ReynRenderer {
    public AddonPooltoyReynRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Done before the loop, so no removed layer gets wrapped.
        f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);
        // Replace latex partial layers with their pooltoy-aware versions
        for (int i = 0; i < f_115291_.size(); i++) {
            // In-place replacement keeps layer order and list size fixed while the loop runs.
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
        }
        // Added last, so it draws after every parent layer. Its lambda casts to ReynEntity, so it
        // should only get Reyn entities.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((ReynEntity) entity)));
    }

    /**
     * Calls the parent's getTextureLocation directly, so the render type and the pooltoy layer
     * share the parent's texture.
     */
    private ResourceLocation pooltoyTexture(ReynEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(ReynEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Checked first, so a glowing, invisible entity lands here whatever translucent is.
        // Invisible, non-translucent and non-glowing gives null. Invisible and translucent without
        // glow gives the last type.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            return null;
        } else {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(ReynEntity entity, PoseStack poseStack, float partialTick) {
        // The parent's scaling applies first, and the scale below is stacked on it.
        super.m_7546_(entity, poseStack, partialTick);
        // Squash and stretch with the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a simulated spring of 1.6 gives spring -0.2, so X and Z are 1.5 and Y is 1.1. A
        // spring of zero keeps SCALE at 1.3 on every axis.
        poseStack.m_85841_(AddonPooltoyReyn.SCALE - spring, AddonPooltoyReyn.SCALE + spring, AddonPooltoyReyn.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // scale uses the parent's m_7546_, so this override is not re-entered.
        scale((ReynEntity) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // A null from the helper is returned unchanged.
        return getRenderType((ReynEntity) entity, visible, translucent, glowing);
    }
}
