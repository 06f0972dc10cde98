/*
 * Renders BasePooltoyDarkDoubleYufeng mobs using the DarkLatexDoubleYufengRenderer model, restyled
 * as pooltoys. The constructor drops the particle and translucent layers, wraps each
 * LatexPartialLayer in an ExpandedPartialLayer and appends an ExpandedPooltoyLayer drawn with the
 * superclass texture. The LivingEntity overrides m_7546_ and m_7225_ cast to DarkLatexDoubleYufeng
 * and forward to the typed scale and getRenderType, so they require that type. scale layers a
 * spring-based squash over the superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.DarkLatexDoubleYufengRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.DarkLatexDoubleYufeng;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyDarkDoubleYufengRenderer extends DarkLatexDoubleYufengRenderer {
    public BasePooltoyDarkDoubleYufengRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering before the swap loop leaves only the kept layers to scan.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Swap the partial layers for pooltoy-aware versions
        for (int i = 0; i < this.f_115291_.size(); i++) {
            // Replacing at the same index keeps draw order, and the size stays constant, so the
            // index loop stays in bounds.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }
        // Appended after every other layer, so it is drawn last.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((DarkLatexDoubleYufeng) entity)));
    }

    private ResourceLocation pooltoyTexture(DarkLatexDoubleYufeng entity) {
        // Reuses the base renderer's texture location for the pooltoy layer and for getRenderType
        // alike.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkLatexDoubleYufeng entity, boolean visible, boolean translucent, boolean glowing) {
        // The glowing-but-invisible case gets only the m_110491_ type.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // Invisible and not translucent returns null. Visible or translucent, for example
        // visible=true and translucent=true, gives m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(DarkLatexDoubleYufeng entity, PoseStack poseStack, float partialTick) {
        // Superclass scaling first; the pooltoy factors are applied afterward on the same stack.
        super.m_7546_(entity, poseStack, partialTick);
        // Spring times -0.125. A spring of 1.6 gives -0.2, so x and z become 1.5 and y becomes
        // 1.1. A spring of -1.6 gives 0.2, so x and z become 1.1 and y becomes 1.5.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        poseStack.m_85841_(BasePooltoyDarkDoubleYufeng.SCALE - spring, BasePooltoyDarkDoubleYufeng.SCALE + spring, BasePooltoyDarkDoubleYufeng.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // The unchecked cast means only DarkLatexDoubleYufeng mobs may be passed here.
        this.scale((DarkLatexDoubleYufeng) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Forwards with the same cast, so render type choice stays in getRenderType.
        return this.getRenderType((DarkLatexDoubleYufeng) entity, visible, translucent, glowing);
    }
}
