/*
 * Draws the pooltoy golden dragon with the superclass renderer, after removing its latex particle
 * and translucent layers, wrapping each partial layer and adding a pooltoy layer. All texture
 * lookups go through pooltoyTexture. The render type depends on visibility, translucency and glow.
 * m_7546_ hands off to scale, which applies SCALE and a vertical squash from the entity's
 * simulated spring on top of the superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexGoldenDragonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexGoldenDragon;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGoldenDragonRenderer extends LatexGoldenDragonRenderer {
    public BasePooltoyGoldenDragonRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex effects and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Walks the list as shortened by removeIf; set swaps each partial layer in place, so the
        // rendering order is unchanged.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // Registered after the edits, so it is neither removed nor wrapped; the lambda's cast
        // throws ClassCastException for an entity that is not a LatexGoldenDragon.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexGoldenDragon) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexGoldenDragon entity) {
        // Gives the added layer and getRenderType one texture source: the superclass's
        // getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexGoldenDragon entity, boolean visible, boolean translucent, boolean glowing) {
        // Tested first, so an invisible glowing entity uses m_110491_ even if translucent is also
        // true.
        if (glowing && !visible) return RenderType.m_110491_(this.pooltoyTexture(entity));
        // Yields null only for an invisible, non-translucent, non-glowing entity; every visible
        // entity reaches m_110473_.
        if (!visible && !translucent) return null;
        return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexGoldenDragon entity, PoseStack pose, float partialTick) {
        // Calls the superclass's m_7546_ directly; this class's m_7546_ forwards into scale and
        // would recurse endlessly.
        super.m_7546_(entity, pose, partialTick);
        // Example: a simulated spring of 0.4 gives -0.05, so the call below gets 1.35, 1.25, 1.35;
        // a negative simulated spring reverses which values grow.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(BasePooltoyGoldenDragon.SCALE - spring, BasePooltoyGoldenDragon.SCALE + spring, BasePooltoyGoldenDragon.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // Expects only LatexGoldenDragon entities; any other type throws ClassCastException at
        // this cast.
        this.scale((LatexGoldenDragon) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Same cast requirement as m_7546_: a non-LatexGoldenDragon entity throws
        // ClassCastException before getRenderType runs.
        return this.getRenderType((LatexGoldenDragon) entity, visible, translucent, glowing);
    }
}
