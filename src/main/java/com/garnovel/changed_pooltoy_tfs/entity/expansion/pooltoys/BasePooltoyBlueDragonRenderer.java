/*
 * Pooltoy renderer for the blue dragon on top of LatexBlueDragonRenderer. It removes the particle
 * and translucent layers, swaps each LatexPartialLayer for an ExpandedPartialLayer in place, and
 * appends an ExpandedPooltoyLayer. Render types always use the parent texture. The scale step
 * applies the parent's scale and then a 1.3 base squashed by the entity's simulated vertical
 * spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexBlueDragonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexBlueDragon;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyBlueDragonRenderer extends LatexBlueDragonRenderer {
    public BasePooltoyBlueDragonRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Removal runs before the wrapping loop so the loop only walks the layers that remain.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                // The wrapper takes the same index, so draw order among the kept layers is
                // unchanged.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }

        // Appended after the wrapping loop, so it is never wrapped, and its texture function
        // reuses the parent texture.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexBlueDragon) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexBlueDragon entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexBlueDragon entity, boolean visible, boolean translucent, boolean glowing) {
        // Truth table: glowing and invisible gives m_110491_; invisible and not translucent gives
        // null; anything else, such as visible with glowing, gives m_110473_.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else
            return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexBlueDragon entity, PoseStack ps, float partialTick) {
        super.m_7546_(entity, ps, partialTick);
        // Example: a spring of 0.4 gives -0.05, so x and z become 1.35 and y 1.25. The x and z
        // factors always move opposite to y by the same amount.
        float verticiality = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        ps.m_85841_(BasePooltoyBlueDragon.SCALE - verticiality, BasePooltoyBlueDragon.SCALE + verticiality, BasePooltoyBlueDragon.SCALE - verticiality);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        // Bridges the generic override to the typed scale, and the cast assumes only
        // LatexBlueDragon instances reach this renderer.
        this.scale((LatexBlueDragon) entity, ps, partialTick);
    }

    @Override
    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexBlueDragon) entity, visible, translucent, glowing);
    }
}
