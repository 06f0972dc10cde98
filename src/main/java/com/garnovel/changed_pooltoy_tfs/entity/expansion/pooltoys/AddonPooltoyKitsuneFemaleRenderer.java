/*
 * Draws the pooltoy variant with the parent renderer's texture, replaces the inherited layers with
 * pooltoy layers and applies a spring-driven squash and stretch over a 1.3 scale. The layer list
 * is edited once, in the constructor. At draw time m_7546_ and m_7225_ cast their LivingEntity and
 * hand it to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.LatexKitsuneFemaleRenderer;
import net.foxyas.changedaddon.entity.advanced.LatexKitsuneFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyKitsuneFemaleRenderer extends LatexKitsuneFemaleRenderer {
    public AddonPooltoyKitsuneFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swaps each LatexPartialLayer for a wrapping ExpandedPartialLayer at the same index, so
        // draw order is kept. set does not change the size, so the loop bound holds.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The layer is appended after the loop, so it is never wrapped. The lambda casts its
        // argument to LatexKitsuneFemaleEntity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexKitsuneFemaleEntity)entity)));
    }

    /**
     * Goes straight to super.getTextureLocation, so the parent renderer's texture is always used.
     */
    private ResourceLocation pooltoyTexture(LatexKitsuneFemaleEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Glowing while invisible gives m_110491_. Invisible, neither glowing nor translucent gives
     * null. Everything else gives m_110473_.
     */
    protected RenderType getRenderType(LatexKitsuneFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    /**
     * The parent scaling runs first. Example: a simulated spring of -0.8 gives a term of 0.1, so x
     * and z get 1.2 and y gets 1.4. A zero spring gives a uniform 1.3.
     */
    public void scale(LatexKitsuneFemaleEntity entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        float verticalSpring = entity.getSimulatedSpring(
                SpringType.MODERATE_STRONG,
                SpringType.Direction.VERTICAL,
                partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyKitsuneFemale.SCALE - verticalSpring, AddonPooltoyKitsuneFemale.SCALE + verticalSpring, AddonPooltoyKitsuneFemale.SCALE - verticalSpring);
    }

    /**
     * Throws ClassCastException when the entity is not a LatexKitsuneFemaleEntity.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((LatexKitsuneFemaleEntity)entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexKitsuneFemaleEntity)entity, visible, translucent, glowing);
    }
}
