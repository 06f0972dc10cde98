/*
 * Reworks the Experiment009 boss renderer to draw the entity as a pooltoy. The constructor edits
 * the inherited f_115291_ list once. It removes latex particle and translucent layers, replaces
 * each LatexPartialLayer in place with an ExpandedPartialLayer, and appends an
 * ExpandedPooltoyLayer fed by the parent texture. m_7546_ and m_7225_ cast to the boss type and
 * delegate to scale and getRenderType. Those apply a 1.3 spring-adjusted stretch and choose a
 * render type from the same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Experiment009BossRenderer;
import net.foxyas.changedaddon.entity.bosses.Experiment009BossEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExperiment009BossRenderer extends Experiment009BossRenderer {
    public AddonPooltoyExperiment009BossRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The Object cast is only there so instanceof compiles against the generic element type.
        // Removal runs first so the wrap loop sees only kept layers.
        this.f_115291_.removeIf(l -> l instanceof LatexParticlesLayer || (Object) l instanceof LatexTranslucentLayer);
        // set replaces without shifting elements, so indices stay valid and wrappers keep their
        // original draw order.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            RenderLayer<Experiment009BossEntity, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // Added after all existing layers; the lambda's cast assumes only boss entities reach it.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((Experiment009BossEntity) entity)));
    }

    /**
     * super bypasses this class and uses the parent renderer's texture lookup.
     */
    private ResourceLocation pooltoyTexture(Experiment009BossEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: glowing with bodyVisible false picks the first type. bodyVisible true ignores
     * glowing and picks the second, and nothing set returns null.
     */
    protected RenderType getRenderType(Experiment009BossEntity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        if (bodyVisible || transparent)
            return RenderType.m_110473_(pooltoyTexture(entity));
        return null;
    }

    public void scale(Experiment009BossEntity entity, PoseStack stack, float partialTick) {
        super.m_7546_(entity, stack, partialTick);
        float adjScale = AddonPooltoyExperiment009Boss.SCALE;
        // With a spring of 0.4, springOffset is -0.05, so x and z get 1.35 and y gets 1.25. The x and z
        // terms always move opposite to y.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        stack.m_85841_(adjScale - springOffset, adjScale + springOffset, adjScale - springOffset);
    }

    /**
     * Casting first makes any non-boss LivingEntity fail with ClassCastException.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((Experiment009BossEntity) entity, stack, partialTick);
    }

    /**
     * Just narrows the type before getRenderType chooses.
     */
    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        return this.getRenderType((Experiment009BossEntity) entity, bodyVisible, transparent, glowing);
    }
}
