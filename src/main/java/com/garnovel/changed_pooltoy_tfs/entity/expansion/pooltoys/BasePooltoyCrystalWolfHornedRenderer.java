/*
 * Renders BasePooltoyCrystalWolfHorned mobs with the LatexCrystalWolfHornedRenderer model but a
 * pooltoy look. The constructor strips the particle and translucent layers, wraps each
 * LatexPartialLayer in an ExpandedPartialLayer and appends an ExpandedPooltoyLayer fed by the
 * superclass texture. The LivingEntity overrides cast and forward to the typed getRenderType and
 * scale, so any entity that is not a CrystalWolfHorned throws ClassCastException. scale adds a
 * spring-driven squash-and-stretch on top of the superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexCrystalWolfHornedRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.CrystalWolfHorned;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyCrystalWolfHornedRenderer extends LatexCrystalWolfHornedRenderer {
    public BasePooltoyCrystalWolfHornedRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal happens before the swap loop, so the loop only scans the layers that are kept.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swap the partial layers for pooltoy-aware versions
        for (int i = 0; i < this.f_115291_.size(); i++) {
            // Replacing by index keeps each wrapped layer in its original draw position. set does
            // not change the list size, so the loop bound stays valid.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }
        // Appended after all kept layers, so it is drawn last.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((CrystalWolfHorned) entity)));
    }

    /**
     * Goes through super.getTextureLocation, so the pooltoy layer and getRenderType both use the
     * base renderer's texture.
     */
    private ResourceLocation pooltoyTexture(CrystalWolfHorned entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(CrystalWolfHorned entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing while not visible takes the m_110491_ type alone.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // Otherwise a mob that is neither visible nor translucent gets null. For example,
        // visible=false, translucent=true, glowing=false gives m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(CrystalWolfHorned entity, PoseStack poseStack, float partialTick) {
        // Superclass scaling is applied first; the pooltoy scale is applied on top of it.
        super.m_7546_(entity, poseStack, partialTick);
        // Sign flipped and scaled by 0.125. A simulated spring of 0.8 gives -0.1, so x and z
        // become 1.4 and y becomes 1.2. A negative spring stretches y instead.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        poseStack.m_85841_(BasePooltoyCrystalWolfHorned.SCALE - spring, BasePooltoyCrystalWolfHorned.SCALE + spring, BasePooltoyCrystalWolfHorned.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // Entry point for LivingEntity callers. The cast assumes this renderer only receives
        // CrystalWolfHorned mobs.
        this.scale((CrystalWolfHorned) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Same cast-and-forward rule as m_7546_, so render type choice lives only in
        // getRenderType.
        return this.getRenderType((CrystalWolfHorned) entity, visible, translucent, glowing);
    }
}
