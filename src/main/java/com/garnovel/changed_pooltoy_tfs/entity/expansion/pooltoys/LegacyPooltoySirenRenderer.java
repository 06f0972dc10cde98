/*
 * Renders a LatexSiren with its parent's model and texture, but strips particle and translucent
 * layers, wraps partial layers in ExpandedPartialLayer and appends an ExpandedPooltoyLayer. Each
 * frame, the overrides of m_7546_ and m_7225_ cast the entity and go through the typed scale and
 * getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSirenRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSiren;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoySirenRenderer extends LatexSirenRenderer {

    public LegacyPooltoySirenRenderer(EntityRendererProvider.Context context) {
        super(context);
        // This must come before the loop below. The Object cast only widens the static type so the
        // LatexTranslucentLayer test compiles.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); i++) {
            // Replacing in place, rather than removing and re-adding, keeps the layer order.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // Added after all other layers, so it is last in the list.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSiren) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSiren entity) {
        // Calls the parent's getTextureLocation directly, so the pooltoy layer and the render type
        // share one texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSiren entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // For example, glowing true with bodyVisible false takes m_110491_, while bodyVisible true
        // always takes m_110473_ whatever the glow flag.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (bodyVisible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        return null;
    }

    public void scale(LatexSiren entity, PoseStack poseStack, float partialTickTime) {
        // The parent's scaling is applied first, and the spring stretch then multiplies onto it.
        super.m_7546_(entity, poseStack, partialTickTime);
        float v = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        // x and z move opposite to y: v = 0.05 gives 1.25, 1.35, 1.25.
        poseStack.m_85841_(1.3f - v, 1.3f + v, 1.3f - v);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        this.scale((LatexSiren) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSiren) entity, bodyVisible, translucent, glowing);
    }
}
