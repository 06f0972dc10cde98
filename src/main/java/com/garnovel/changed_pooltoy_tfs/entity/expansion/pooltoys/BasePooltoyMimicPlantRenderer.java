/*
 * Draws the pooltoy mimic plant on top of LatexMimicPlantRenderer. The constructor drops particle
 * and translucent layers, wraps partial layers in ExpandedPartialLayer and appends an
 * ExpandedPooltoyLayer fed the parent's texture. The m_7546_ and m_7225_ overrides cast the entity
 * and route to scale and getRenderType, which apply the 1.3 base size with a spring squash and
 * pick a render type from that same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexMimicPlantRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexMimicPlant;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyMimicPlantRenderer extends LatexMimicPlantRenderer {
    public BasePooltoyMimicPlantRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal runs before the wrapping loop, so the dropped layers are never wrapped.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // The indexed set replaces each LatexPartialLayer in place, so layer order and list size
        // stay unchanged while the loop runs.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexLayer)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexLayer));
        }

        // Appended after the loop, so the pooltoy layer is never itself rewrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexMimicPlant) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexMimicPlant entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexMimicPlant entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        // This branch wins over the null case: normalVisible=false, renderEffectVisible=false,
        // entityGlowing=true still returns m_110491_.
        if (entityGlowing && !normalVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else {
            // Null only when neither flag is set; for example, normalVisible=false with
            // renderEffectVisible=true gives m_110473_.
            return !normalVisible && !renderEffectVisible ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(LatexMimicPlant entity, PoseStack stack, float partialTick) {
        // The parent's m_7546_ runs first, so the factors below go on top of its transform.
        super.m_7546_(entity, stack, partialTick);

        // Example: a simulated spring of 0.8 gives spring = -0.1, so the factors are 1.4, 1.2 and
        // 1.4; a spring of 0 gives a uniform 1.3.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        stack.m_85841_(BasePooltoyMimicPlant.SCALE - spring, BasePooltoyMimicPlant.SCALE + spring, BasePooltoyMimicPlant.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast assumes this renderer is only ever handed LatexMimicPlant entities.
        this.scale((LatexMimicPlant) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        return this.getRenderType((LatexMimicPlant) entity, normalVisible, renderEffectVisible, entityGlowing);
    }
}
