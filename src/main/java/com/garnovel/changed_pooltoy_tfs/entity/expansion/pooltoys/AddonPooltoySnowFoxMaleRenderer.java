/*
 * Renders the snow fox male pooltoy on top of LatexSnowFoxMaleRenderer. The constructor reshapes
 * the inherited layer list by dropping the particle and translucent layers, wrapping every
 * LatexPartialLayer in an ExpandedPartialLayer and adding an ExpandedPooltoyLayer. That layer and
 * getRenderType both draw with the parent's texture taken from pooltoyTexture. The two
 * LivingEntity overrides cast and forward to the typed scale and getRenderType, so any other
 * entity type throws ClassCastException. On each call, scale adds a spring-driven squash and
 * stretch after the parent's transform.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexSnowFoxMaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexSnowFoxMaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoySnowFoxMaleRenderer extends LatexSnowFoxMaleRenderer {
    public AddonPooltoySnowFoxMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer
                || (Object) layer instanceof LatexTranslucentLayer);
        // Replaces by index so each wrapped layer keeps its place in the draw order; because this
        // runs after removeIf, only the surviving layers are visited.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // The lambda casts its argument, so the pooltoy layer only works for
        // LatexSnowFoxMaleEntity instances.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture(
                (LatexSnowFoxMaleEntity) entity)));
    }

    /**
     * Calls super.getTextureLocation, so the result is always the parent renderer's texture, even
     * if this class later gains its own getTextureLocation.
     */
    private ResourceLocation pooltoyTexture(LatexSnowFoxMaleEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSnowFoxMaleEntity entity, boolean visible, boolean translucent,
                                       boolean glowing) {
        // Example: visible false with glowing true picks m_110491_, visible false with translucent
        // and glowing false returns null, and any visible call picks m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexSnowFoxMaleEntity entity, PoseStack ps, float partialTick) {
        // Uses super.m_7546_ because this class overrides m_7546_ to call scale, so calling it
        // through this would recurse without end.
        super.m_7546_(entity, ps, partialTick);
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL,
                partialTick) * -0.125F;
        // Example: a simulated spring of 0.8 gives spring -0.1 and values 1.4, 1.2, 1.4, so the
        // middle value always moves opposite to the outer two.
        ps.m_85841_(AddonPooltoySnowFoxMale.SCALE - spring, AddonPooltoySnowFoxMale.SCALE + spring, AddonPooltoySnowFoxMale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        this.scale((LatexSnowFoxMaleEntity) entity, ps, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSnowFoxMaleEntity) entity, visible, translucent, glowing);
    }
}
