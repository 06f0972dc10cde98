/*
 * Renders DarkLatexWolfFemale with its parent's texture after editing the inherited layer list.
 * Particle and translucent layers are removed, every LatexPartialLayer is swapped for an
 * ExpandedPartialLayer at the same index, and an ExpandedPooltoyLayer is added. pooltoyTexture
 * feeds both getRenderType and that new layer, and scale reshapes the pose around a base of 1.3.
 * The one-line m_7546_ and m_7225_ overrides cast to DarkLatexWolfFemale and forward.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.DarkLatexWolfFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pooltoy texture renderer for {@link DarkLatexWolfFemale}.
 */
public class LegacyPooltoyDarkWolfFemaleRenderer extends DarkLatexWolfFemaleRenderer {

    public LegacyPooltoyDarkWolfFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);

        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer
        );

        // Replace partial layers with their expanded variants
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                // Using set with the loop index keeps the size constant, so the loop bound stays
                // valid and the layer order is kept.
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((DarkLatexWolfFemale) entity)));
    }

    private ResourceLocation pooltoyTexture(DarkLatexWolfFemale entity) {
        // The call goes through super, so the texture is the parent's even if getTextureLocation
        // is overridden.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkLatexWolfFemale entity, boolean isVisible, boolean isVisibleToPlayer, boolean appearsGlowing) {
        // A hidden but glowing entity is matched first and gets m_110491_. Otherwise either
        // visibility flag gives m_110473_; if neither is set, null is returned.
        if (appearsGlowing && !isVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (isVisible || isVisibleToPlayer)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(DarkLatexWolfFemale entity, PoseStack poseStack, float partialTick) {
        // super.m_7546_ is required here, because calling this class's own m_7546_ would come
        // straight back to scale.
        super.m_7546_(entity, poseStack, partialTick);

        // A simulated value of -0.4 gives a spring of 0.05 and factors of 1.25, 1.35 and 1.25.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        poseStack.m_85841_(1.3F - spring, 1.3F + spring, 1.3F - spring);
    }

    @Override public void m_7546_(LivingEntity entity, PoseStack stack, float partial) { scale((DarkLatexWolfFemale) entity, stack, partial); }
    protected RenderType m_7225_(LivingEntity entity, boolean v, boolean vv, boolean gl) { return getRenderType((DarkLatexWolfFemale) entity, v, vv, gl); }
}
