/*
 * Renders the pooltoy form of DazedLatexEntity by editing the layer list the parent renderer
 * built. The constructor removes particle and translucent layers, wraps partial layers in
 * ExpandedPartialLayer and adds an ExpandedPooltoyLayer using the parent's texture. scale applies
 * AddonPooltoyDazed.SCALE with a spring-based squash after the parent's scaling. The m_7546_ and
 * m_7225_ entry points cast and forward to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.LatexDazedRenderer;
import net.foxyas.changedaddon.entity.advanced.DazedLatexEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyDazedRenderer extends LatexDazedRenderer {
    public AddonPooltoyDazedRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Pooltoys have no latex particles or translucent overlay; partial layers get the expanded variant
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Each partial layer is replaced at the same index, which keeps the parent's draw order.
        // Running after removeIf means the indices no longer shift.
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((DazedLatexEntity) entity)));
    }

    /**
     * Always resolves to the parent's texture, which the render types and pooltoy layer both use.
     */
    private ResourceLocation pooltoyTexture(DazedLatexEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DazedLatexEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing while invisible gives m_110491_, and not visible and not translucent gives null.
        // Every other case gives m_110473_; for example, all three flags false gives null.
        if (glowing && !visible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(DazedLatexEntity entity, PoseStack pose, float partialTick) {
        // Calls super.m_7546_ so parent scaling applies first without recursing into this class's
        // m_7546_. A spring of 0.8 becomes -0.1, so with SCALE 1.3, x and z are 1.4 and y is 1.2.
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyDazed.SCALE - spring, AddonPooltoyDazed.SCALE + spring, AddonPooltoyDazed.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity living, PoseStack pose, float partialTick) {
        scale((DazedLatexEntity) living, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity living, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((DazedLatexEntity) living, visible, translucent, glowing);
    }
}
