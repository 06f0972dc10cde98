/*
 * Draws the pooltoy red dragon with the LatexRedDragon renderer, but with fewer layers and a scale
 * that springs. The constructor removes the particle and translucent layers, wraps the partial
 * layers and adds an ExpandedPooltoyLayer. The m_7546_ and m_7225_ overrides cast the entity and
 * pass it to scale and getRenderType, which use the parent texture and BasePooltoyRedDragon.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexRedDragonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexRedDragon;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyRedDragonRenderer extends LatexRedDragonRenderer {
    public BasePooltoyRedDragonRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex effects and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Each LatexPartialLayer is replaced at its own index, which keeps the layer order; set
        // never changes the size, so the index loop stays valid.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partialLayer)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
        }
        // This layer is added after every inherited layer; the cast is needed because the lambda
        // receives a general entity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexRedDragon) entity)));
    }
	
	private ResourceLocation pooltoyTexture(LatexRedDragon entity) {
        // Calls the superclass method directly, so the body render type and the added layer both
        // use the parent texture.
        return super.m_5478_(entity);
    }

    /**
     * There are three cases: glowing with a hidden body uses m_110491_; hidden and not translucent
     * returns null; every other mix, such as visible and glowing, or hidden but translucent, uses
     * m_110473_.
     */
    protected RenderType getRenderType(LatexRedDragon entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (!bodyVisible && !translucent)
            return null;
        return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexRedDragon entity, PoseStack poseStack, float partialTicks) {
        // Calls the parent m_7546_ through super, because this.m_7546_ would route straight back
        // into scale.
        super.m_7546_(entity, poseStack, partialTicks);
        // Example: a spring of 0.8 gives -0.1, so x and z get 1.4 and y gets 1.2; a spring of 0
        // gives a uniform 1.3.
        final float verticalSpring = -0.125f * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks);
        poseStack.m_85841_(BasePooltoyRedDragon.SCALE - verticalSpring, BasePooltoyRedDragon.SCALE + verticalSpring, BasePooltoyRedDragon.SCALE - verticalSpring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast throws ClassCastException if this renderer is handed an entity that is not a
        // LatexRedDragon.
        this.scale((LatexRedDragon) entity, stack, partialTick);
    }

    protected net.minecraft.client.renderer.RenderType m_7225_(LivingEntity entity, boolean visible, boolean transluscent, boolean glowing) {
        return this.getRenderType((LatexRedDragon) entity, visible, transluscent, glowing);
    }
}
