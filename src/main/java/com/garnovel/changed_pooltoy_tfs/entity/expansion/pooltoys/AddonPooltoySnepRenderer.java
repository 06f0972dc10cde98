/*
 * Draws the snep entity in pooltoy form. The constructor removes the latex particle and
 * translucent layers from the parent snep renderer, wraps each partial layer, and adds a pooltoy
 * layer fed by the parent's texture. Render types come from that texture. Scaling runs the parent
 * transform and then a 1.3 scale that squashes and stretches with the entity's simulated vertical
 * spring. The m_7546_ and m_7225_ overrides cast the entity and pass it to scale and
 * getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexSnepRenderer;
import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoySnepRenderer extends LatexSnepRenderer {
    public AddonPooltoySnepRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle and translucent layers, wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer);
        // Index-based replacement leaves the list length unchanged, so every wrapper stays where
        // its partial layer was. Removal ran first, so dropped layers are never wrapped.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // It is appended after the loop, so it stays last and is not wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexSnepEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSnepEntity entity) {
        // This uses the parent's texture directly, so the layer and the render types always agree
        // on it.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSnepEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing but not visible wins over the translucent check and uses m_110491_.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        // Nothing visible, translucent or glowing yields no render type.
        return null;
    }

    public void scale(LatexSnepEntity entity, PoseStack pose, float partialTick) {
        // The parent call is needed because this class's m_7546_ forwards to scale, and calling it
        // here would loop.
        super.m_7546_(entity, pose, partialTick);
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // 1.3f matches the SCALE used by the pooltoy entities. For example, a simulated spring of
        // -0.7 gives 0.0875, so x and z become 1.2125 and y becomes 1.3875.
        pose.m_85841_(AddonPooltoySnep.SCALE - spring, AddonPooltoySnep.SCALE + spring, AddonPooltoySnep.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
        // The cast throws ClassCastException if the entity is not a LatexSnepEntity.
        this.scale((LatexSnepEntity) entity, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // This has the same cast rule. The three flags are passed through unchanged.
        return this.getRenderType((LatexSnepEntity) entity, visible, translucent, glowing);
    }
}
