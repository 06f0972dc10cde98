/*
 * Renders a LatexSnowLeopardFemale with the parent's model and texture, dropping its particle and
 * translucent layers, wrapping partial layers and adding an ExpandedPooltoyLayer once at
 * construction. Per frame, m_7546_ goes to scale, which runs the parent's scaling and then a
 * spring stretch. m_7225_ goes to getRenderType, which picks a render type from three visibility
 * flags.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSnowLeopardFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoySnowLeopardFemaleRenderer extends LatexSnowLeopardFemaleRenderer {

    public LegacyPooltoySnowLeopardFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Runs first so the loop only sees the remaining layers. The cast to Object widens the
        // static type for the second test.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); i++) {
            // Each LatexPartialLayer is replaced at its own index by a wrapper around it.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // Appended after the wrapping, so the new layer is never itself wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSnowLeopardFemale) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSnowLeopardFemale entity) {
        // The parent's texture is fetched with super, which bypasses any getTextureLocation
        // override in a subclass of this renderer.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSnowLeopardFemale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (bodyVisible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        // Null when bodyVisible, translucent and glowing are all false.
        return null;
    }

    public void scale(LatexSnowLeopardFemale entity, PoseStack poseStack, float partialTickTime) {
        super.m_7546_(entity, poseStack, partialTickTime);
        // The spring value is scaled by -0.125, so s = 0.4 gives v = -0.05 and x, y, z scales of
        // 1.35, 1.25, 1.35.
        float v = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        poseStack.m_85841_(1.3f - v, 1.3f + v, 1.3f - v);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        this.scale((LatexSnowLeopardFemale) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSnowLeopardFemale) entity, bodyVisible, translucent, glowing);
    }
}
