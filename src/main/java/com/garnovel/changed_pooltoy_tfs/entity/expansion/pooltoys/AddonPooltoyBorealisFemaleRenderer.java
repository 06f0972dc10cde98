/*
 * Draws a BorealisFemaleEntity as an enlarged pooltoy. The constructor strips particle and
 * translucent layers from the inherited list, wraps each partial layer in ExpandedPartialLayer,
 * and passes an ExpandedPooltoyLayer to m_115326_. The m_7546_ and m_7225_ overrides cast the
 * entity and hand off to scale and getRenderType. scale multiplies a spring-squashed 1.3 factor
 * onto the parent's transform, and getRenderType chooses a render type from the parent texture, or
 * returns null.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.BorealisFemaleRenderer;
import net.foxyas.changedaddon.entity.advanced.BorealisFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyBorealisFemaleRenderer extends BorealisFemaleRenderer {
    public AddonPooltoyBorealisFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Removal runs first, so that the index loop works on the final list size.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        for (int layerIdx = 0; layerIdx < this.f_115291_.size(); ++layerIdx) {
            // Each partial layer is replaced in place so that it keeps its position in the draw
            // order.
            if (this.f_115291_.get(layerIdx) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(layerIdx, new ExpandedPartialLayer<>(this, layer));
            }
        }
        // The lambda casts to BorealisFemaleEntity before it looks up the texture.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BorealisFemaleEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(BorealisFemaleEntity entity) {
        // Reads the parent's getTextureLocation, which gives one texture for the pooltoy layer and
        // both render types.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(BorealisFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Example: glowing while not visible gives m_110491_; visible or translucent gives
        // m_110473_; otherwise the result is null.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return visible || translucent ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(BorealisFemaleEntity entity, PoseStack poseStack, float partialTickTime) {
        // The parent's transform is applied first, and the spring factors then multiply onto it.
        super.m_7546_(entity, poseStack, partialTickTime);
        // Example: a spring of 0.4 times -0.125 is -0.05, which gives x and z 1.35 and y 1.25; a
        // zero spring leaves 1.3 everywhere.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        poseStack.m_85841_(AddonPooltoyBorealisFemale.SCALE - spring, AddonPooltoyBorealisFemale.SCALE + spring, AddonPooltoyBorealisFemale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        scale((BorealisFemaleEntity) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((BorealisFemaleEntity) entity, visible, translucent, glowing);
    }
}
