/*
 * Renders a LatexSnake through the parent renderer, with its layer list edited once at
 * construction and its scale and render type replaced. The LivingEntity overrides cast to
 * LatexSnake and forward to the typed methods, so they throw if handed another entity type.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSnakeRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSnake;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoySnakeRenderer extends LatexSnakeRenderer {

    public LegacyPooltoySnakeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Particle and translucent layers go before wrapping, so neither is ever wrapped. The
        // Object cast lets the second instanceof compile.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // size is re-read on each pass, but set never changes it, so every index is visited once.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // The lambda routes through pooltoyTexture, so this layer uses the parent's texture like
        // the body.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSnake) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSnake entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSnake entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Order matters: glowing with a hidden body is tested first, so a hidden, translucent,
        // glowing body takes m_110491_, not m_110473_.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (bodyVisible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        // Reached only when all three flags are false.
        return null;
    }

    public void scale(LatexSnake entity, PoseStack poseStack, float partialTickTime) {
        super.m_7546_(entity, poseStack, partialTickTime);
        // Spring s = -0.8 gives v = 0.1, so the scale is 1.2, 1.4, 1.2, which is taller and
        // narrower.
        float v = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        poseStack.m_85841_(1.3f - v, 1.3f + v, 1.3f - v);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        this.scale((LatexSnake) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSnake) entity, bodyVisible, translucent, glowing);
    }
}
