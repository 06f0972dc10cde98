/*
 * Killer queen renderer restyled for the pooltoy look: it drops latex particle layers, adds an
 * ExpandedPooltoyLayer, chooses render types from the bodyVisible, translucent and glowing flags, and
 * scales the model by 1.3 with spring squash and stretch.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class PooltoyKillerQueenRenderer extends killerqueenrenderer {
    public PooltoyKillerQueenRenderer(EntityRendererProvider.Context context) {
        super(context);
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer);
        m_115326_(new ExpandedPooltoyLayer<>(this, this::m_5478_));
    }

    @Override
    protected RenderType m_7225_(latex_killer_queen entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(m_5478_(entity));
        // Glowing without bodyVisible uses m_110491_, neither bodyVisible nor translucent returns
        // null, and bodyVisible or translucent uses m_110473_.
        return !bodyVisible && !translucent ? null : RenderType.m_110473_(m_5478_(entity));
    }

    @Override
    public void m_7546_(latex_killer_queen entity, PoseStack pose, float partialTicks) {
        super.m_7546_(entity, pose, partialTicks);
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks) * -0.125f;
        // A simulated spring of 0.8 gives spring -0.1, so x and z scale to 1.4 and y to 1.2.
        pose.m_85841_(1.3f - spring, 1.3f + spring, 1.3f - spring);
    }
}
