/*
 * Renders LatexCrocodile with the parent renderer's texture while dropping particle and
 * translucent layers, wrapping partial layers as ExpandedPartialLayer, and adding an
 * ExpandedPooltoyLayer. Here scale overrides the parent's scale and builds on it. The m_7546_ and
 * m_7225_ overrides cast their LivingEntity argument to LatexCrocodile before forwarding.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexCrocodileRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexCrocodile;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pooltoy texture renderer for {@link LatexCrocodile}.
 */
public class LegacyPooltoyCrocodileRenderer extends LatexCrocodileRenderer {

    public LegacyPooltoyCrocodileRenderer(EntityRendererProvider.Context context) {
        super(context);

        // This is done before the wrapping pass, so removed layers are never wrapped. The cast to
        // Object keeps the translucent-layer type test legal for the compiler.
        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer
        );

        // Replace partial layers with their expanded variants
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexCrocodile) entity)));
    }

    /**
     * The call goes through super, so the texture is always the parent renderer's, whatever later
     * overrides exist.
     */
    private ResourceLocation pooltoyTexture(LatexCrocodile entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexCrocodile entity, boolean isVisible, boolean isVisibleToPlayer, boolean appearsGlowing) {
        if (appearsGlowing && !isVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (isVisible || isVisibleToPlayer)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(LatexCrocodile entity, PoseStack poseStack, float partialTick) {
        // The parent's scale runs first, and the spring factors are applied after it, so both take
        // effect.
        super.m_7546_(entity, poseStack, partialTick);

        // A simulated value of 0.4 gives a spring of -0.05 and factors of 1.35, 1.25 and 1.35. A
        // value of 0 leaves all three at 1.3.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        poseStack.m_85841_(1.3F - spring, 1.3F + spring, 1.3F - spring);
    }

    /**
     * The cast to LatexCrocodile means a different entity type throws ClassCastException;
     * otherwise it defers to scale above.
     */
    @Override public void m_7546_(LivingEntity entity, PoseStack stack, float partial) { scale((LatexCrocodile) entity, stack, partial); }
    protected RenderType m_7225_(LivingEntity entity, boolean v, boolean vv, boolean gl) { return getRenderType((LatexCrocodile) entity, v, vv, gl); }
}
