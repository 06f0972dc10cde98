/*
 * Reuses AvaliZerGodMasterRenderer with its latex particle and translucent layers removed. Each
 * partial layer is wrapped in ExpandedPartialLayer, and an ExpandedPooltoyLayer is added that uses
 * the entity's stock texture. Body render types are rebuilt from that same texture, and the pose
 * is scaled to 1.3 with a squash-and-stretch driven by the entity's simulated vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.AvaliZerGodMasterRenderer;
import net.foxyas.changedaddon.entity.advanced.AvaliZerGodMasterEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Renders the native addon model/texture without the latex particle and translucent layers. */
public class AddonPooltoyAvaliZergodmasterRenderer extends AvaliZerGodMasterRenderer {
    public AddonPooltoyAvaliZergodmasterRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering runs first, so the wrapping loop below only visits layers that survive the
        // filter.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer);
        // Replacing by index keeps each wrapped layer in its original slot, so the draw order does
        // not change.
        for (int i = 0; i < f_115291_.size(); ++i) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((AvaliZerGodMasterEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(AvaliZerGodMasterEntity entity) {
        // Calling super explicitly returns the parent's texture, unaffected by any
        // getTextureLocation override further down the hierarchy.
        return super.m_5478_(entity);
    }

    protected RenderType m_7225_(AvaliZerGodMasterEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // The case with glowing true and visible false uses m_110491_. If visible or translucent
        // is set, m_110473_ is used, and visible wins over glowing. If no flag is set, the method
        // returns null.
        if (glowing && !visible) return RenderType.m_110491_(pooltoyTexture(entity));
        return (visible || translucent) ? RenderType.m_110473_(pooltoyTexture(entity)) : null;
    }

    @Override
    public void m_7546_(AvaliZerGodMasterEntity entity, PoseStack poseStack, float partialTick) {
        super.m_7546_(entity, poseStack, partialTick);
        // The spring is multiplied by -0.125. For example, a spring of -0.4 gives springOffset = 0.05, so the
        // call below receives 1.25, 1.35, 1.25, which narrows and stretches the body. A spring of
        // 0 leaves a uniform 1.3.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // Applied after super.scale, so this scaling multiplies onto the parent's transform
        // instead of replacing it.
        poseStack.m_85841_(AddonPooltoyAvaliZergodmaster.SCALE - springOffset, AddonPooltoyAvaliZergodmaster.SCALE + springOffset, AddonPooltoyAvaliZergodmaster.SCALE - springOffset);
    }
}
