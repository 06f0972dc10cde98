/*
 * Draws DarkDragon with the parent renderer's texture and a reworked layer list. Particle and
 * translucent layers are removed, LatexPartialLayer entries are replaced in place by
 * ExpandedPartialLayer wrappers, and an ExpandedPooltoyLayer is added. Scaling adds a vertical
 * spring squash on top of the parent's m_7546_. The final two overrides cast to DarkDragon and
 * forward.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.DarkLatexDragonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.DarkDragon;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pooltoy texture renderer for {@link DarkDragon}.
 */
public class LegacyPooltoyDarkDragonRenderer extends DarkLatexDragonRenderer {

    public LegacyPooltoyDarkDragonRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Removal comes first, so the wrap loop below indexes the filtered list. The cast to
        // Object lets the compiler accept the LatexTranslucentLayer check.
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

        // The texture lambda casts to DarkDragon, so it throws ClassCastException if this layer
        // ever gets another entity type.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((DarkDragon) entity)));
    }

    private ResourceLocation pooltoyTexture(DarkDragon entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkDragon entity, boolean isVisible, boolean isVisibleToPlayer, boolean appearsGlowing) {
        // Glowing while not isVisible is checked before either visibility flag. With all three
        // flags false, no branch matches and null is returned.
        if (appearsGlowing && !isVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (isVisible || isVisibleToPlayer)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        return null;
    }

    public void scale(DarkDragon entity, PoseStack poseStack, float partialTick) {
        super.m_7546_(entity, poseStack, partialTick);

        // For a simulated value of 0.8, the spring is -0.1 and the factors come out as 1.4, 1.2
        // and 1.4.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        poseStack.m_85841_(1.3F - spring, 1.3F + spring, 1.3F - spring);
    }

    @Override public void m_7546_(LivingEntity entity, PoseStack stack, float partial) { scale((DarkDragon) entity, stack, partial); }
    protected RenderType m_7225_(LivingEntity entity, boolean v, boolean vv, boolean gl) { return getRenderType((DarkDragon) entity, v, vv, gl); }
}
