/*
 * Adapts the Experiment009 renderer to draw its entity as a pooltoy. Construction edits the
 * inherited f_115291_ list once. It drops latex particle and translucent layers, wraps each
 * LatexPartialLayer in an ExpandedPartialLayer at the same index, and appends an
 * ExpandedPooltoyLayer using the parent texture. Rendering goes through m_7546_ into scale, which
 * adds a 1.3 spring-adjusted stretch. m_7225_ goes into getRenderType, which picks a type or null
 * from the same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Experiment009Renderer;
import net.foxyas.changedaddon.entity.bosses.Experiment009Entity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExperiment009Renderer extends Experiment009Renderer {
    public AddonPooltoyExperiment009Renderer(EntityRendererProvider.Context context) {
        super(context);
        // Runs before wrapping so removed layers are never wrapped; the Object cast exists only to
        // make the instanceof compile.
        this.f_115291_.removeIf(l -> l instanceof LatexParticlesLayer || (Object) l instanceof LatexTranslucentLayer);
        // set never changes the list size, so iterating by index is stable and draw order is
        // preserved.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            RenderLayer<Experiment009Entity, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // The new layer goes last; its lambda casts to Experiment009Entity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((Experiment009Entity) entity)));
    }

    /**
     * Uses the parent's getTextureLocation directly through super.
     */
    private ResourceLocation pooltoyTexture(Experiment009Entity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: glowing true and bodyVisible true returns the second type, because the first branch
     * needs bodyVisible false. All three false returns null.
     */
    protected RenderType getRenderType(Experiment009Entity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        if (bodyVisible || transparent)
            return RenderType.m_110473_(pooltoyTexture(entity));
        return null;
    }

    public void scale(Experiment009Entity entity, PoseStack stack, float partialTick) {
        super.m_7546_(entity, stack, partialTick);
        float adjScale = AddonPooltoyExperiment009.SCALE;
        // For a spring of -0.4, springOffset is 0.05, so x and z get 1.25 and y gets 1.35.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        stack.m_85841_(adjScale - springOffset, adjScale + springOffset, adjScale - springOffset);
    }

    /**
     * The cast throws ClassCastException if any other LivingEntity is passed.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((Experiment009Entity) entity, stack, partialTick);
    }

    /**
     * Narrows the type only; getRenderType makes the decision.
     */
    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        return this.getRenderType((Experiment009Entity) entity, bodyVisible, transparent, glowing);
    }
}
