/*
 * Draws a LatexBorderCollieEntity as an enlarged pooltoy. The constructor edits the inherited
 * layer list: it removes particle and translucent layers, swaps each partial layer for an
 * ExpandedPartialLayer wrapping it, and then passes an ExpandedPooltoyLayer to m_115326_. The
 * overridden m_7546_ and m_7225_ just cast and forward to scale and getRenderType. scale layers a
 * spring-squashed 1.3 factor over the parent's transform, and getRenderType builds one of two
 * render types from the parent texture, or returns null.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.LatexBorderCollieRenderer;
import net.foxyas.changedaddon.entity.simple.LatexBorderCollieEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyBorderCollieRenderer extends LatexBorderCollieRenderer {
    public AddonPooltoyBorderCollieRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Filtering happens first so that the loop below runs over a list whose size no longer
        // changes.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        for (int layerIdx = 0; layerIdx < this.f_115291_.size(); ++layerIdx) {
            // set keeps each wrapped layer at the index of the layer it replaces, so the draw
            // order is kept.
            if (this.f_115291_.get(layerIdx) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(layerIdx, new ExpandedPartialLayer<>(this, layer));
            }
        }
        // The lambda casts to LatexBorderCollieEntity before it reads the texture.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexBorderCollieEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexBorderCollieEntity entity) {
        // Delegates to the parent's getTextureLocation, which is the one texture used by the
        // pooltoy layer and both render types.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexBorderCollieEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Example: glowing and not visible gives m_110491_; visible, or translucent, gives
        // m_110473_; none of the three gives null.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return visible || translucent ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(LatexBorderCollieEntity entity, PoseStack poseStack, float partialTickTime) {
        // The parent's transform is applied before the spring factors multiply onto it.
        super.m_7546_(entity, poseStack, partialTickTime);
        // Example: a simulated spring of 0.4 gives -0.05, so x and z become 1.35 and y becomes
        // 1.25; a spring of 0 keeps 1.3 on every axis.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        poseStack.m_85841_(AddonPooltoyBorderCollie.SCALE - spring, AddonPooltoyBorderCollie.SCALE + spring, AddonPooltoyBorderCollie.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        scale((LatexBorderCollieEntity) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((LatexBorderCollieEntity) entity, visible, translucent, glowing);
    }
}
