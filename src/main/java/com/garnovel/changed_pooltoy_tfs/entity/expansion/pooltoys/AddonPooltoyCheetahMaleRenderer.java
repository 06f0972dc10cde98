/*
 * Renders the pooltoy form of LatexCheetahMale on top of the parent renderer. The constructor
 * removes particle and translucent layers, wraps partial layers in ExpandedPartialLayer and adds
 * an ExpandedPooltoyLayer fed by the parent's texture. Scaling uses AddonPooltoyCheetahMale.SCALE
 * plus a spring-driven squash. The m_7546_ and m_7225_ entry points cast the LivingEntity to
 * LatexCheetahMale and forward to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.LatexCheetahMaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexCheetahMale;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyCheetahMaleRenderer extends LatexCheetahMaleRenderer {
    public AddonPooltoyCheetahMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Pooltoys have no latex particles or translucent overlay; partial layers get the expanded variant
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swaps layers in place by index so each wrapped partial layer keeps its position. This
        // walk runs after removeIf, so no index shifts while it runs.
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexCheetahMale) entity)));
    }

    /**
     * Goes straight to the parent's getTextureLocation. The render types and the pooltoy layer
     * both use this one texture.
     */
    private ResourceLocation pooltoyTexture(LatexCheetahMale entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexCheetahMale entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing while invisible selects m_110491_. Otherwise, null is returned only when the
        // entity is neither visible nor translucent. For example, visible=true, translucent=false,
        // glowing=true falls through to m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(LatexCheetahMale entity, PoseStack pose, float partialTick) {
        // Uses super.m_7546_ so parent scaling is applied first without re-entering this class's
        // override. The spring is scaled by -0.125, so a spring of -0.4 gives 0.05. With SCALE 1.3
        // that gives x and z of 1.25 and y of 1.35.
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyCheetahMale.SCALE - spring, AddonPooltoyCheetahMale.SCALE + spring, AddonPooltoyCheetahMale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity living, PoseStack pose, float partialTick) {
        scale((LatexCheetahMale) living, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity living, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((LatexCheetahMale) living, visible, translucent, glowing);
    }
}
