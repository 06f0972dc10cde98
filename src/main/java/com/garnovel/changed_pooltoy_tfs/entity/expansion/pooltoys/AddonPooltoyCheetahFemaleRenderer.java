/*
 * Renders the pooltoy form of LatexCheetahFemale by reusing the parent renderer and changing its
 * layer list and draw settings. The constructor drops the particle and translucent layers, wraps
 * each LatexPartialLayer in an ExpandedPartialLayer and appends an ExpandedPooltoyLayer. The
 * parent's texture, read through pooltoyTexture, feeds both that layer and the render types.
 * m_7546_ and m_7225_ cast the LivingEntity and forward to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.LatexCheetahFemaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexCheetahFemale;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyCheetahFemaleRenderer extends LatexCheetahFemaleRenderer {
    public AddonPooltoyCheetahFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Pooltoys have no latex particles or translucent overlay; partial layers get the expanded variant
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Each layer is replaced at its own index, so wrapped layers keep their draw order. The
        // removal above runs first, so the indices walked here are already final.
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexCheetahFemale) entity)));
    }

    /**
     * Always takes the parent's texture, which both the render types and the pooltoy layer read
     * through here.
     */
    private ResourceLocation pooltoyTexture(LatexCheetahFemale entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexCheetahFemale entity, boolean visible, boolean translucent, boolean glowing) {
        // There are three outcomes. Glowing but invisible gives m_110491_, and invisible and not
        // translucent gives null. Any other mix gives m_110473_; for example, visible=false,
        // translucent=true, glowing=false yields m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(LatexCheetahFemale entity, PoseStack pose, float partialTick) {
        // Parent scaling runs first, and the factors below multiply onto it. Calling super.m_7546_
        // rather than m_7546_ keeps this from looping back through the override that calls scale.
        // A simulated spring of 0.8 gives -0.1, so x and z become 1.4 and y becomes 1.2.
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyCheetahFemale.SCALE - spring, AddonPooltoyCheetahFemale.SCALE + spring, AddonPooltoyCheetahFemale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity living, PoseStack pose, float partialTick) {
        scale((LatexCheetahFemale) living, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity living, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((LatexCheetahFemale) living, visible, translucent, glowing);
    }
}
