/*
 * Renders the snow leopard partial pooltoy by extending SnowLeopardPartialRenderer, passing the
 * slim flag straight to the parent. The constructor strips the particle and translucent layers,
 * wraps each LatexPartialLayer in an ExpandedPartialLayer and adds an ExpandedPooltoyLayer. That
 * layer draws with the parent's texture, which is also what getRenderType uses. m_7546_ and
 * m_7225_ cast the LivingEntity they receive and forward it to the typed scale and getRenderType.
 * scale sizes the model around AddonPooltoySnowLeopardPartial.SCALE with a spring wobble.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.SnowLeopardPartialRenderer;
import net.foxyas.changedaddon.entity.partials.SnowLeopardPartialEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoySnowLeopardPartialRenderer extends SnowLeopardPartialRenderer {
    public AddonPooltoySnowLeopardPartialRenderer(EntityRendererProvider.Context context) {
        // Defaults slim to false.
        this(context, false);
    }

    public AddonPooltoySnowLeopardPartialRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, slim);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer
                || (Object) layer instanceof LatexTranslucentLayer);
        // Swaps each partial layer in place so the draw order is unchanged; removeIf has already
        // run, so removed layers are never wrapped.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // Added after the loop, so the loop never wraps this new layer.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture(
                (SnowLeopardPartialEntity) entity)));
    }

    /**
     * Goes through super.getTextureLocation, so the pooltoy always reuses the parent renderer's
     * texture, whatever this class might override.
     */
    private ResourceLocation pooltoyTexture(SnowLeopardPartialEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(SnowLeopardPartialEntity entity, boolean visible, boolean translucent,
            boolean glowing) {
        // Case order matters: glowing while invisible returns m_110491_ before the null check,
        // invisible and not translucent returns null, and everything else, including every visible
        // call, returns m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(SnowLeopardPartialEntity entity, PoseStack ps, float partialTick) {
        // Overrides the parent's scale and runs it first; the spring values are applied after
        // whatever the parent did to the stack.
        super.m_7546_(entity, ps, partialTick);
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL,
                partialTick) * -0.125F;
        // Example: a simulated spring of -0.4 gives spring 0.05, so the values are 1.25, 1.35,
        // 1.25 and the model grows in the middle axis while shrinking in the outer two.
        ps.m_85841_(AddonPooltoySnowLeopardPartial.SCALE - spring, AddonPooltoySnowLeopardPartial.SCALE + spring,
                AddonPooltoySnowLeopardPartial.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        // Casts, so passing an entity that is not a SnowLeopardPartialEntity throws
        // ClassCastException.
        this.scale((SnowLeopardPartialEntity) entity, ps, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((SnowLeopardPartialEntity) entity, visible, translucent, glowing);
    }
}
