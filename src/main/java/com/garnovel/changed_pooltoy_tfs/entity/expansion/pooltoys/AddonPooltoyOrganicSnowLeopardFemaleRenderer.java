/*
 * Builds a renderer for the female organic snow leopard pooltoy from its parent renderer. The
 * constructor removes the particle and translucent latex layers, swaps each LatexPartialLayer for
 * an ExpandedPartialLayer at the same index, and appends an ExpandedPooltoyLayer fed with the
 * parent's texture. The render type choice uses that same texture. The per-frame factors combine
 * AddonPooltoyOrganicSnowLeopardFemale.SCALE with the entity's simulated vertical spring. The
 * LivingEntity-typed overrides cast to SnowLeopardFemaleOrganicEntity before forwarding, so other
 * entities are rejected with ClassCastException.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.SnowLeopardFemaleOrganicRenderer;
import net.foxyas.changedaddon.entity.simple.SnowLeopardFemaleOrganicEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyOrganicSnowLeopardFemaleRenderer extends SnowLeopardFemaleOrganicRenderer {
    public AddonPooltoyOrganicSnowLeopardFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Replace latex layers with pooltoy ones
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer);

        // Swaps by index rather than removing and re-adding, so the wrapped layers stay at their
        // original positions. The loop runs over the list that removeIf has already shortened.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexLayer));
            }
        }

        // Added last, so it follows every layer that was kept.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((SnowLeopardFemaleOrganicEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(SnowLeopardFemaleOrganicEntity entity) {
        // Goes through super so the texture is always the parent renderer's.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(SnowLeopardFemaleOrganicEntity entity, boolean normal, boolean translucent, boolean glow) {
        // Example flags: (false, true, true) gives m_110491_, (true, true, true) gives m_110473_
        // because normal blocks the first branch, and (false, false, false) returns null.
        if (glow && !normal) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (normal || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        return null;
    }

    public void scale(SnowLeopardFemaleOrganicEntity entity, PoseStack pose, float partialTicks) {
        super.m_7546_(entity, pose, partialTicks);
        // A spring of -0.4 gives a springOffset of 0.05, so the factors are (1.25, 1.35, 1.25): y grows
        // as x and z shrink by the same amount. This runs after the parent's m_7546_ has changed
        // pose.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks) * -0.125F;
        pose.m_85841_(AddonPooltoyOrganicSnowLeopardFemale.SCALE - springOffset, AddonPooltoyOrganicSnowLeopardFemale.SCALE + springOffset, AddonPooltoyOrganicSnowLeopardFemale.SCALE - springOffset);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTicks) {
        // Casts before calling the typed scale, so only SnowLeopardFemaleOrganicEntity instances
        // are accepted.
        this.scale((SnowLeopardFemaleOrganicEntity) entity, pose, partialTicks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normal, boolean translucent, boolean glow) {
        // Forwards with the same cast as m_7546_.
        return this.getRenderType((SnowLeopardFemaleOrganicEntity) entity, normal, translucent, glow);
    }
}
