/*
 * Renders the Exp1Male pooltoy by extending Exp1MaleRenderer with a reworked layer list, one added
 * pooltoy layer and a pose-stack scale that reacts to the entity's simulated spring. The
 * constructor removes particle and translucent layers, wraps partial layers in place, then appends
 * an ExpandedPooltoyLayer. The overridden m_7546_ and m_7225_ cast to Exp1MaleEntity and forward
 * to scale and getRenderType. Both of those use the parent's texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Exp1MaleRenderer;
import net.foxyas.changedaddon.entity.simple.Exp1MaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExp1MaleRenderer extends Exp1MaleRenderer {

    public AddonPooltoyExp1MaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Particle and translucent layers are removed first, so the wrapping loop below only sees
        // the remaining layers.
        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer
        );
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // This layer is appended after the loop, so it is not wrapped. The lambda casts to
        // Exp1MaleEntity to get the texture.
        m_115326_(new ExpandedPooltoyLayer<>(this, pooltoy -> pooltoyTexture((Exp1MaleEntity) pooltoy)));
    }

    private net.minecraft.resources.ResourceLocation pooltoyTexture(Exp1MaleEntity pooltoy) {
        return super.m_5478_(pooltoy);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(Exp1MaleEntity pooltoy,
                                                                     boolean shouldRender,
                                                                     boolean defaultTranslucent,
                                                                     boolean forGlowing) {
        // The outcomes are: shouldRender true gives m_110473_; shouldRender false with forGlowing
        // gives m_110491_; shouldRender false with only defaultTranslucent gives m_110473_; all
        // three false gives null.
        if (forGlowing && !shouldRender) {
            return net.minecraft.client.renderer.RenderType.m_110491_(pooltoyTexture(pooltoy));
        }
        if (!shouldRender && !defaultTranslucent) {
            return null;
        }
        return net.minecraft.client.renderer.RenderType.m_110473_(pooltoyTexture(pooltoy));
    }

    public void scale(Exp1MaleEntity pooltoy, PoseStack poseStack, float ticks) {
        super.m_7546_(pooltoy, poseStack, ticks);
        // The factor of -0.125 keeps X and Z moving opposite to Y. A spring of -0.8 gives vert 0.1
        // and factors 1.2, 1.4, 1.2.
        float vert = pooltoy.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
        poseStack.m_85841_(AddonPooltoyExp1Male.SCALE - vert, AddonPooltoyExp1Male.SCALE + vert, AddonPooltoyExp1Male.SCALE - vert);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float ticks) {
        // The cast is unchecked, so any entity other than an Exp1MaleEntity would throw
        // ClassCastException here.
        scale((Exp1MaleEntity) entity, poseStack, ticks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean shouldRender, boolean defaultTranslucent, boolean forGlowing) {
        return getRenderType((Exp1MaleEntity) entity, shouldRender, defaultTranslucent, forGlowing);
    }
}
