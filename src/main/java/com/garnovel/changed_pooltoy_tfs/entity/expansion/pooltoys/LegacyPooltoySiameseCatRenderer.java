/*
 * Draws a LatexSiameseCat on the parent renderer's model, reworks its layer list once at
 * construction, and replaces its per-frame scale and render type. The LivingEntity-typed overrides
 * cast the entity and forward to typed helpers that draw from the parent's texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSiameseCatRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSiameseCat;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoySiameseCatRenderer extends LatexSiameseCatRenderer {

    public LegacyPooltoySiameseCatRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal runs before the wrapping loop, so dropped layers are never wrapped. Widening to
        // Object lets the compiler accept the second type test.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Using set by index keeps each wrapped partial layer at its old draw position and leaves
        // the list size unchanged during the loop.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // This layer is passed to m_115326_ after the loop, so it is never wrapped. Its lambda
        // casts, so any entity that is not a LatexSiameseCat would throw ClassCastException.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSiameseCat) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSiameseCat entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSiameseCat entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Glow on a hidden body takes m_110491_, a visible or translucent body takes m_110473_,
        // and all three flags false yield null.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (bodyVisible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        return null;
    }

    public void scale(LatexSiameseCat entity, PoseStack poseStack, float partialTickTime) {
        // The parent's scaling is applied first, and the spring stretch then multiplies onto it.
        super.m_7546_(entity, poseStack, partialTickTime);
        // With spring s = 0.8, v = -0.1, so the pose scales by 1.4, 1.2, 1.4; s = 0 leaves a
        // uniform 1.3.
        float v = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        poseStack.m_85841_(1.3f - v, 1.3f + v, 1.3f - v);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        this.scale((LatexSiameseCat) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSiameseCat) entity, bodyVisible, translucent, glowing);
    }
}
