/*
 * Pooltoy renderer for the white latex female wolf. The constructor strips the particle and
 * translucent layers the parent added, wraps partial layers in ExpandedPartialLayer and appends an
 * ExpandedPooltoyLayer. At draw time m_7225_ and m_7546_ cast the entity to WhiteLatexWolfFemale
 * and forward to getRenderType and scale. Both of those read the texture from pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyWhiteWolfFemaleAltRenderer extends net.ltxprogrammer.changed.client.renderer.WhiteLatexWolfFemaleRenderer {
    public BasePooltoyWhiteWolfFemaleAltRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle/translucent layers and swap partial layers for pooltoy versions
        this.f_115291_.removeIf(layer -> layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer || (Object) layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer);
        // Replaces entries in place, so list length and ordering are unchanged while each
        // LatexPartialLayer becomes a wrapper around itself.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // Added last, after the wrap pass; the lambda casts each entity to WhiteLatexWolfFemale.
        this.m_115326_(new ExpandedPooltoyLayer(this, entity -> this.pooltoyTexture((WhiteLatexWolfFemale)entity)));
    }

    private ResourceLocation pooltoyTexture(WhiteLatexWolfFemale entity) {
        // Returns what the parent's getTextureLocation gives; every texture use in this renderer
        // goes through here.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(WhiteLatexWolfFemale entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing matters only for an invisible entity; it then uses m_110491_ instead of
        // m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // null when the entity is neither visible nor translucent; for example, all three flags
        // false returns null.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(WhiteLatexWolfFemale entity, PoseStack poseStack, float partialTick) {
        // super avoids recursion because this class's m_7546_ calls scale.
        super.m_7546_(entity, poseStack, partialTick);
        // The spring is scaled by -0.125: a simulated 0.0 yields 0, and a simulated -0.4 yields
        // 0.05.
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // With spring 0.05 the scales become 1.25, 1.35, 1.25, so height gains what width and
        // depth lose.
        poseStack.m_85841_(BasePooltoyWhiteWolfFemaleAlt.SCALE - spring, BasePooltoyWhiteWolfFemaleAlt.SCALE + spring, BasePooltoyWhiteWolfFemaleAlt.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // Unchecked cast; entities of any other class throw ClassCastException.
        this.scale((WhiteLatexWolfFemale)entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((WhiteLatexWolfFemale)entity, visible, translucent, glowing);
    }
}
