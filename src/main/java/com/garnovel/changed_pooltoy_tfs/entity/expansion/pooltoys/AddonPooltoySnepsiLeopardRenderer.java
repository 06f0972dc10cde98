/*
 * Draws the snepsi leopard as a pooltoy. Starting from the parent renderer, the constructor
 * removes the latex particle and translucent layers, wraps each partial layer, and adds a pooltoy
 * layer that takes the parent's texture. Render types are chosen from the same texture. Scaling
 * applies the parent transform, then SCALE from AddonPooltoySnepsiLeopard, adjusted by the
 * entity's simulated vertical spring. The m_7546_ and m_7225_ overrides cast the entity and
 * forward to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.SnepsiLeopardRenderer;
import net.foxyas.changedaddon.entity.simple.SnepsiLeopardEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoySnepsiLeopardRenderer extends SnepsiLeopardRenderer {
    public AddonPooltoySnepsiLeopardRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle and translucent layers, wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer);
        // Layers are replaced in place by index, so the list length and draw order stay the same.
        // Removal came first, so dropped layers are not wrapped.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // This is added after the loop, so it is last in the list and not wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((SnepsiLeopardEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(SnepsiLeopardEntity entity) {
        // This calls the parent's texture lookup, so the layer and render types use the base
        // texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(SnepsiLeopardEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // The glowing-and-not-visible case is tested before the translucent one and uses
        // m_110491_.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        // No render type is returned when the entity is neither visible, translucent nor glowing.
        return null;
    }

    public void scale(SnepsiLeopardEntity entity, PoseStack pose, float partialTick) {
        // The parent version avoids recursion, because this class's m_7546_ calls scale.
        super.m_7546_(entity, pose, partialTick);
        // For example, a simulated spring of 0.7 gives -0.0875, making x and z 1.3875 and y
        // 1.2125. A spring of 0 leaves a uniform 1.3.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        pose.m_85841_(AddonPooltoySnepsiLeopard.SCALE - spring, AddonPooltoySnepsiLeopard.SCALE + spring, AddonPooltoySnepsiLeopard.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
        // The cast throws ClassCastException if the entity is not a SnepsiLeopardEntity.
        this.scale((SnepsiLeopardEntity) entity, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // This has the same cast rule as m_7546_. The flags are forwarded as given.
        return this.getRenderType((SnepsiLeopardEntity) entity, visible, translucent, glowing);
    }
}
