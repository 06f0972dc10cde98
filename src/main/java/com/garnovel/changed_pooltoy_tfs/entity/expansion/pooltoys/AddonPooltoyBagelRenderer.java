/*
 * Draws a bagel entity as an enlarged pooltoy. The constructor rebuilds the inherited layer list:
 * it drops particle and translucent layers, wraps each partial layer in ExpandedPartialLayer, and
 * passes an ExpandedPooltoyLayer to m_115326_ that gets its texture through pooltoyTexture. The
 * overridden m_7546_ and m_7225_ only cast the entity and forward to scale and getRenderType,
 * where the real logic lives. Both of those build their result from the same parent texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.BagelRenderer;
import net.foxyas.changedaddon.entity.simple.BagelEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyBagelRenderer extends BagelRenderer {
    public AddonPooltoyBagelRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Layers are removed before the wrapping pass, so the index loop below only walks the
        // layers that remain.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // The loop goes by index so that set can replace each partial layer in place and keep its
        // slot in the draw order.
        for (int layerIdx = 0; layerIdx < f_115291_.size(); ++layerIdx) {
            if (f_115291_.get(layerIdx) instanceof LatexPartialLayer layer) {
                f_115291_.set(layerIdx, new ExpandedPartialLayer<>(this, layer));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BagelEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(BagelEntity entity) {
        // Calls the parent's getTextureLocation, so the pooltoy layer and both render types share
        // one texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(BagelEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Example: glowing true and visible false gives the m_110491_ type; visible false and
        // translucent true gives m_110473_; all three false returns null.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return visible || translucent ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(BagelEntity entity, PoseStack poseStack, float partialTickTime) {
        // The parent's transform is applied first, and the factors below multiply on top of it.
        super.m_7546_(entity, poseStack, partialTickTime);
        // Example: a simulated spring of 0.4 gives -0.05, so x and z become 1.35 and y becomes
        // 1.25. A zero spring leaves a uniform 1.3.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        poseStack.m_85841_(AddonPooltoyBagel.SCALE - spring, AddonPooltoyBagel.SCALE + spring, AddonPooltoyBagel.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        scale((BagelEntity) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(net.minecraft.world.entity.LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((BagelEntity) entity, visible, translucent, glowing);
    }
}
