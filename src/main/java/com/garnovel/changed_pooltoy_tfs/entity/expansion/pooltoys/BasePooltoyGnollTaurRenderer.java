/*
 * Draws the pooltoy gnoll taur with the superclass renderer, after dropping its latex particle and
 * translucent layers, wrapping its partial layers and adding a pooltoy layer. Texture lookups
 * share pooltoyTexture. The render type is picked from the visibility flags. m_7546_ delegates to
 * scale, which stacks SCALE and a vertical squash from the entity's simulated spring on the
 * superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexGnollTaurRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexGnollTaur;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGnollTaurRenderer extends LatexGnollTaurRenderer {
    public BasePooltoyGnollTaurRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex effects and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Runs on the list already reduced by removeIf; set replaces each match where it sits, so
        // layer order is kept.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // Added after the edits, so it is neither removed nor wrapped; the lambda's cast throws
        // ClassCastException for an entity that is not a LatexGnollTaur.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexGnollTaur) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexGnollTaur entity) {
        // Single texture source shared by the added layer and getRenderType: the superclass's
        // getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexGnollTaur entity, boolean visible, boolean translucent, boolean glowing) {
        // Checked first, so an invisible glowing entity gets m_110491_ whether or not it is
        // translucent.
        if (glowing && !visible) return RenderType.m_110491_(this.pooltoyTexture(entity));
        // Returns null only when the entity is invisible, opaque and not glowing; all visible
        // cases use m_110473_.
        if (!visible && !translucent) return null;
        return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexGnollTaur entity, PoseStack pose, float partialTick) {
        // Uses the superclass's m_7546_ because this class's m_7546_ calls scale, which would
        // recurse.
        super.m_7546_(entity, pose, partialTick);
        // Example: a simulated spring of 1.6 gives -0.2, so the call below gets 1.5, 1.1, 1.5; the
        // middle value always moves opposite to the outer two.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(BasePooltoyGnollTaur.SCALE - spring, BasePooltoyGnollTaur.SCALE + spring, BasePooltoyGnollTaur.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // Requires a LatexGnollTaur; any other entity type throws ClassCastException at this cast.
        this.scale((LatexGnollTaur) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexGnollTaur) entity, visible, translucent, glowing);
    }
}
