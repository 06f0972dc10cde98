/*
 * Renders the squid tiger shark pooltoy by extending LatexSquidTigerSharkRenderer. The constructor
 * removes particle and translucent layers, wraps each LatexPartialLayer in an ExpandedPartialLayer
 * and adds an ExpandedPooltoyLayer textured by pooltoyTexture. m_7546_ and m_7225_ cast and
 * delegate to the typed scale and getRenderType, so any non-LatexSquidTigerSharkEntity throws
 * ClassCastException. scale builds on the parent's scale with a spring-driven stretch around
 * AddonPooltoySquidTigerShark.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexSquidTigerSharkRenderer;
import net.foxyas.changedaddon.entity.advanced.LatexSquidTigerSharkEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoySquidTigerSharkRenderer extends LatexSquidTigerSharkRenderer {
    public AddonPooltoySquidTigerSharkRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer
                || (Object) layer instanceof LatexTranslucentLayer);
        // Setting by index keeps each wrapped layer in its original slot; only layers left after
        // removeIf are visited.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda's cast limits this layer to LatexSquidTigerSharkEntity instances.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture(
                (LatexSquidTigerSharkEntity) entity)));
    }

    /**
     * Always the parent's texture, because it calls super.getTextureLocation instead of a possibly
     * overridden version.
     */
    private ResourceLocation pooltoyTexture(LatexSquidTigerSharkEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSquidTigerSharkEntity entity, boolean visible, boolean translucent,
            boolean glowing) {
        // Glowing and invisible returns m_110491_. Invisible with neither translucent nor glowing
        // returns null. Every visible call, and an invisible translucent one, returns m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexSquidTigerSharkEntity entity, PoseStack ps, float partialTick) {
        // The parent's scale runs before the spring values are applied.
        super.m_7546_(entity, ps, partialTick);
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL,
                partialTick) * -0.125F;
        // Example: spring 0.1 from a simulated -0.8 gives 1.2, 1.4, 1.2. The middle value always
        // moves the opposite way to the outer two by the same amount.
        ps.m_85841_(AddonPooltoySquidTigerShark.SCALE - spring, AddonPooltoySquidTigerShark.SCALE + spring,
                AddonPooltoySquidTigerShark.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        // Forwarding to scale rather than calling super.m_7546_ means the parent's m_7546_ is not
        // run for this renderer.
        this.scale((LatexSquidTigerSharkEntity) entity, ps, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSquidTigerSharkEntity) entity, visible, translucent, glowing);
    }
}
