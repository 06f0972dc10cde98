/*
 * Draws a LatexKeonWolf as a pooltoy. The constructor filters and rewraps the inherited layers,
 * then appends an ExpandedPooltoyLayer fed by pooltoyTexture. m_7546_ and m_7225_ cast the entity
 * and delegate to scale and getRenderType. Those stretch the model around
 * BasePooltoyKeonWolf.SCALE using the simulated vertical spring, and pick a render type from the
 * same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexKeonWolfRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexKeonWolf;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyKeonWolfRenderer extends LatexKeonWolfRenderer {
    public BasePooltoyKeonWolfRenderer(final EntityRendererProvider.Context context) {
        super(context);

        // The cast to Object lets the instanceof test compile for any generic layer type.
        // Filtering runs first, so the index loop below works on a list of fixed size.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); ++i) {
            final RenderLayer<?, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partialLayer) {
                // Setting the wrapper at index i keeps the layer order and list length unchanged.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }

        // The lambda casts to LatexKeonWolf, so an entity of another type reaching the layer
        // throws ClassCastException.
        this.m_115326_(new ExpandedPooltoyLayer<>(
                this,
                livingEntity -> this.pooltoyTexture((LatexKeonWolf) livingEntity)
        ));
    }

    /**
     * Always goes to the superclass's getTextureLocation.
     */
    private ResourceLocation pooltoyTexture(final LatexKeonWolf entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(final LatexKeonWolf entity, final boolean visible, final boolean translucent, final boolean glowing) {
        // Glowing but not visible gives m_110491_. Visible or translucent gives m_110473_, so
        // glowing makes no difference once the entity is visible; otherwise the method returns
        // null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        return (visible || translucent) ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(final LatexKeonWolf entity, final PoseStack poseStack, final float partialTicks) {
        // Calls super.m_7546_ explicitly, because m_7546_ in this class calls scale and would loop
        // forever.
        super.m_7546_(entity, poseStack, partialTicks);
        final float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks) * -0.125f;
        // A simulated spring of -0.8 makes spring 0.1, so the first and third factors are 1.2 and
        // the second is 1.4. The x and z factors always move opposite to the middle one.
        poseStack.m_85841_(BasePooltoyKeonWolf.SCALE - spring, BasePooltoyKeonWolf.SCALE + spring, BasePooltoyKeonWolf.SCALE - spring);
    }

    @Override
    public void m_7546_(final LivingEntity entity, final PoseStack poseStack, final float partialTicks) {
        this.scale((LatexKeonWolf) entity, poseStack, partialTicks);
    }

    protected RenderType m_7225_(final LivingEntity entity, final boolean visible, final boolean translucent, final boolean glowing) {
        return this.getRenderType((LatexKeonWolf) entity, visible, translucent, glowing);
    }
}
