/*
 * Renders the pooltoy form of DarkLatexYufengQueenEntity by adjusting the parent renderer. The
 * constructor discards particle and translucent layers, wraps partial layers in
 * ExpandedPartialLayer and appends an ExpandedPooltoyLayer that uses the parent's texture. scale
 * builds on the parent's scale with AddonPooltoyDarkYufengQueen.SCALE and a spring squash. m_7546_
 * and m_7225_ cast the LivingEntity and route to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.DarkLatexYufengQueenRenderer;
import net.foxyas.changedaddon.entity.simple.DarkLatexYufengQueenEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyDarkYufengQueenRenderer extends DarkLatexYufengQueenRenderer {
    public AddonPooltoyDarkYufengQueenRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Pooltoys have no latex particles or translucent overlay; partial layers get the expanded variant
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Replaces by index so each wrapped partial layer stays where the parent put it. The
        // filtering above has already run, so the list length is fixed during this loop.
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((DarkLatexYufengQueenEntity) entity)));
    }

    /**
     * Returns the parent's texture, shared by the render types below and the pooltoy layer.
     */
    private ResourceLocation pooltoyTexture(DarkLatexYufengQueenEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkLatexYufengQueenEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing and invisible gives m_110491_, and invisible without translucency gives null.
        // Everything else gives m_110473_; for example, visible=false, translucent=true,
        // glowing=true still takes the first branch.
        if (glowing && !visible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(DarkLatexYufengQueenEntity entity, PoseStack pose, float partialTick) {
        // Parent scale runs first and this squash multiplies onto it. The spring is multiplied by
        // -0.125, so a spring of 0.4 gives -0.05, which makes x and z 1.35 and y 1.25. m_7546_
        // below routes here, so this is the path for every scale call made through m_7546_.
        super.m_7546_(entity, pose, partialTick);
        // Squash and stretch along the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyDarkYufengQueen.SCALE - spring, AddonPooltoyDarkYufengQueen.SCALE + spring, AddonPooltoyDarkYufengQueen.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity living, PoseStack pose, float partialTick) {
        scale((DarkLatexYufengQueenEntity) living, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity living, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((DarkLatexYufengQueenEntity) living, visible, translucent, glowing);
    }
}
