/*
 * Renders BasePooltoyCustom mobs through the CustomLatexRenderer model with pooltoy layers and
 * spring scaling. The constructor removes particle and translucent layers, wraps every
 * LatexPartialLayer in an ExpandedPartialLayer and appends an ExpandedPooltoyLayer that draws with
 * the superclass texture. m_7546_ and m_7225_ cast to CustomLatexEntity and forward to the typed
 * scale and getRenderType, so other entity types throw ClassCastException. scale applies the
 * spring squash after the superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.CustomLatexRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.CustomLatexEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyCustomRenderer extends CustomLatexRenderer {
    public BasePooltoyCustomRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Done before the swap loop, so the loop only walks the kept layers.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swap the partial layers for pooltoy-aware versions
        for (int i = 0; i < this.f_115291_.size(); i++) {
            // Each match is replaced at the same index, so draw order is kept and the list length
            // never changes during the loop.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }
        // Appended last, after every kept and wrapped layer.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((CustomLatexEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(CustomLatexEntity entity) {
        // The base renderer's texture, used by both the pooltoy layer and getRenderType.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(CustomLatexEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing but not visible uses the m_110491_ type.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // Neither visible nor translucent returns null. For example, visible=false,
        // translucent=true gives m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(CustomLatexEntity entity, PoseStack poseStack, float partialTick) {
        // Superclass scaling first, so the pooltoy factors apply on top of it.
        super.m_7546_(entity, poseStack, partialTick);
        // Spring times -0.125. A spring of 0.4 gives -0.05, so x and z become 1.35 and y becomes
        // 1.25.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        poseStack.m_85841_(BasePooltoyCustom.SCALE - spring, BasePooltoyCustom.SCALE + spring, BasePooltoyCustom.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // The unchecked cast means only CustomLatexEntity mobs may reach this renderer.
        this.scale((CustomLatexEntity) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Same cast and forward; all render type logic is in getRenderType.
        return this.getRenderType((CustomLatexEntity) entity, visible, translucent, glowing);
    }
}
