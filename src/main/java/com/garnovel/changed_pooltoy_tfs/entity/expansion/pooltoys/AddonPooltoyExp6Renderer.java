/*
 * Adapts the parent Exp6 renderer so the entity draws as a pooltoy. The constructor edits the
 * inherited f_115291_ list once. It strips latex particle and translucent layers, wraps each
 * LatexPartialLayer in an ExpandedPartialLayer, and appends an ExpandedPooltoyLayer. At render
 * time, m_7546_ and m_7225_ cast the entity and hand off to scale and getRenderType. Both use the
 * parent's texture and a spring-driven 1.3 stretch.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Exp6Renderer;
import net.foxyas.changedaddon.entity.simple.Exp6Entity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExp6Renderer extends Exp6Renderer {
    public AddonPooltoyExp6Renderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering happens before wrapping, so no removed layer is ever wrapped; the Object cast
        // only lets the instanceof check compile.
        this.f_115291_.removeIf(l -> l instanceof LatexParticlesLayer || (Object) l instanceof LatexTranslucentLayer);
        // Replacing by index with set keeps the list size and each layer's position in the draw
        // order.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            RenderLayer<Exp6Entity, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // Appended last, so it follows every kept or wrapped layer; its lambda assumes Exp6Entity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((Exp6Entity) entity)));
    }

    /**
     * The super call always takes the parent renderer's texture, whatever this class overrides.
     */
    private ResourceLocation pooltoyTexture(Exp6Entity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: bodyVisible false, transparent true, glowing false skips the first branch and
     * returns the second type. All three false returns null.
     */
    protected RenderType getRenderType(Exp6Entity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        if (bodyVisible || transparent)
            return RenderType.m_110473_(pooltoyTexture(entity));
        return null;
    }

    public void scale(Exp6Entity entity, PoseStack stack, float partialTick) {
        super.m_7546_(entity, stack, partialTick);
        float adjScale = AddonPooltoyExp6.SCALE;
        // Example: a spring of -0.8 gives springOffset 0.1, so x and z get 1.2 and y gets 1.4, stretching
        // the model upward.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        stack.m_85841_(adjScale - springOffset, adjScale + springOffset, adjScale - springOffset);
    }

    /**
     * Casts before delegating; a non-Exp6Entity argument throws ClassCastException.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((Exp6Entity) entity, stack, partialTick);
    }

    /**
     * Only narrows the type; all branch logic lives in getRenderType.
     */
    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        return this.getRenderType((Exp6Entity) entity, bodyVisible, transparent, glowing);
    }

}
