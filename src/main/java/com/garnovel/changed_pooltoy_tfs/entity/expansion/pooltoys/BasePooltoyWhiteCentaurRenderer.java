/*
 * Adjusts the white centaur renderer. The constructor strips particle and translucent layers,
 * wraps each LatexPartialLayer in an ExpandedPartialLayer and appends an ExpandedPooltoyLayer. The
 * render overrides delegate to typed helpers that scale with a spring squash and pick render types
 * from the parent's texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.WhiteLatexCentaurRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexCentaur;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyWhiteCentaurRenderer extends WhiteLatexCentaurRenderer {
    public BasePooltoyWhiteCentaurRenderer(EntityRendererProvider.Context context) {
        super(context);

        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
        }
        // This is appended after the list edits, so it ends up last and is never removed or
        // wrapped by the steps above.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((WhiteLatexCentaur) entity)));
    }

    private ResourceLocation pooltoyTexture(WhiteLatexCentaur entity) {
        // This goes straight to the parent's getTextureLocation, so the added layer and both
        // render types share one texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(WhiteLatexCentaur entity, boolean visible, boolean translucent,
        boolean glowing) {
        // Glowing and invisible gives m_110491_, and visible gives m_110473_ whatever the other
        // flags are. Invisible, not translucent and not glowing gives null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(WhiteLatexCentaur entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);

        // The parent's transform is already on the stack at this point, and the factor -0.125
        // turns the simulated vertical spring into a small offset around 1.3.
        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG,
            SpringType.Direction.VERTICAL, partialTick);
        pose.m_85841_(BasePooltoyWhiteCentaur.SCALE - spring, BasePooltoyWhiteCentaur.SCALE + spring, BasePooltoyWhiteCentaur.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast throws ClassCastException if this renderer is handed an entity that is not a
        // WhiteLatexCentaur.
        this.scale((WhiteLatexCentaur) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((WhiteLatexCentaur) entity, visible, translucent, glowing);
    }
}
