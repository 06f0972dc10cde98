/*
 * Renders the prototype entity as a pooltoy. The constructor drops the parent's latex particle and
 * translucent layers, wraps each remaining latex partial layer in place, and appends a pooltoy
 * layer that draws with the parent's texture. Two overridden hooks pass through typed helpers: one
 * chooses a render type from the visibility flags, and the other adds a spring-driven squash and
 * stretch on top of the parent's scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.PrototypeRenderer;
import net.foxyas.changedaddon.entity.advanced.PrototypeEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyPrototypeRenderer extends PrototypeRenderer {
    public AddonPooltoyPrototypeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Both layer kinds are removed before the loop below, so neither one gets wrapped or kept.
        f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);
        // Replace latex partial layers with their pooltoy-aware versions
        for (int i = 0; i < f_115291_.size(); i++) {
            // Replacing by index keeps each wrapped layer at its original draw position, and the
            // list never changes size during the loop.
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
        }
        // This layer is added last, so it draws after every parent layer. Its lambda casts its
        // argument, so it must only receive prototype entities.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((PrototypeEntity) entity)));
    }

    /**
     * Calls the parent's getTextureLocation directly, so the render type and the pooltoy layer
     * share the parent's texture.
     */
    private ResourceLocation pooltoyTexture(PrototypeEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(PrototypeEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing with visible false takes this branch even when translucent is true. Example:
        // visible=false, translucent=false, glowing=false returns null, while visible=false,
        // translucent=true, glowing=false reaches the last branch.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            return null;
        } else {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PrototypeEntity entity, PoseStack poseStack, float partialTick) {
        // The parent's scaling is applied first, and the scale below multiplies on top of it.
        super.m_7546_(entity, poseStack, partialTick);
        // Squash and stretch with the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a simulated spring of 0.8 gives spring -0.1, so X and Z become 1.4 and Y
        // becomes 1.2. A spring of zero leaves a uniform 1.3.
        poseStack.m_85841_(AddonPooltoyPrototype.SCALE - spring, AddonPooltoyPrototype.SCALE + spring, AddonPooltoyPrototype.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // scale calls the parent's m_7546_ rather than this override, so the call does not
        // recurse.
        scale((PrototypeEntity) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // A null from getRenderType is returned unchanged.
        return getRenderType((PrototypeEntity) entity, visible, translucent, glowing);
    }
}
