/*
 * Renders BasePooltoyCrystalWolf mobs using the LatexCrystalWolfRenderer model with pooltoy layers
 * and scaling. The constructor removes the particle and translucent layers, wraps every
 * LatexPartialLayer in an ExpandedPartialLayer and appends an ExpandedPooltoyLayer that uses the
 * superclass texture. The m_7546_ and m_7225_ overrides cast to CrystalWolf and forward to the
 * typed scale and getRenderType, so they require CrystalWolf instances. scale adds spring squash
 * over the superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexCrystalWolfRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.CrystalWolf;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyCrystalWolfRenderer extends LatexCrystalWolfRenderer {
    public BasePooltoyCrystalWolfRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering first means the swap loop below never sees particle or translucent layers.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swap the partial layers for pooltoy-aware versions
        for (int i = 0; i < this.f_115291_.size(); i++) {
            // In-place replacement keeps each layer at its draw index, and the list size stays
            // fixed during the loop.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }
        // Appended at the end of the layer list, after the wrapped partial layers.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((CrystalWolf) entity)));
    }

    private ResourceLocation pooltoyTexture(CrystalWolf entity) {
        // One texture source for both the pooltoy layer and getRenderType: the base renderer's
        // texture location.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(CrystalWolf entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing but not visible uses only the m_110491_ type.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // Neither visible nor translucent returns null. Any visible or translucent case, for
        // example visible=true, translucent=false, uses m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(CrystalWolf entity, PoseStack poseStack, float partialTick) {
        // Base scaling first, then the pooltoy factors on top.
        super.m_7546_(entity, poseStack, partialTick);
        // Spring times -0.125. A spring of -0.4 gives 0.05, so x and z become 1.25 and y becomes
        // 1.35. A positive spring flattens y and widens x and z.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        poseStack.m_85841_(BasePooltoyCrystalWolf.SCALE - spring, BasePooltoyCrystalWolf.SCALE + spring, BasePooltoyCrystalWolf.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // Casts without a check, so only CrystalWolf mobs may reach this renderer.
        this.scale((CrystalWolf) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Forwards with the same cast, keeping render type choice in getRenderType.
        return this.getRenderType((CrystalWolf) entity, visible, translucent, glowing);
    }
}
