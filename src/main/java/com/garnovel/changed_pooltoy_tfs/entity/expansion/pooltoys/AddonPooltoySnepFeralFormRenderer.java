/*
 * Draws the snep entity as a pooltoy. It starts from the parent snep renderer, strips the latex
 * particle and translucent layers, wraps every partial layer, and adds a pooltoy layer that uses
 * the parent's texture. Render types are built from that same texture. Scaling applies the
 * parent's transform first, then a 1.3 scale that squashes and stretches with the entity's
 * simulated vertical spring. The m_7546_ and m_7225_ overrides only cast the entity and pass it on
 * to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexSnepRenderer;
import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoySnepFeralFormRenderer extends LatexSnepRenderer {
    public AddonPooltoySnepFeralFormRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle and translucent layers, wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer);
        // Removal runs before this loop, so the dropped layers are never wrapped. set keeps the
        // list size fixed, so each wrapper takes the exact slot of the layer it replaces and draw
        // order is kept.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // It is added after the loop, so it lands at the end of the list and is not wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexSnepEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSnepEntity entity) {
        // This goes straight to the parent's lookup, so the pooltoy layer and both render types
        // share the base texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSnepEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // This is checked first, so glowing while not visible picks m_110491_ even when
        // translucent is also true.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        // If the entity is neither visible, translucent nor glowing, no render type is returned.
        return null;
    }

    public void scale(LatexSnepEntity entity, PoseStack pose, float partialTick) {
        // This must be the parent's version: this.m_7546_ routes back into scale and would
        // recurse.
        super.m_7546_(entity, pose, partialTick);
        // For example, a simulated spring of 0.7 gives -0.0875, so x and z scale to 1.3875 and y
        // to 1.2125. A spring of 0 leaves all three at SCALE.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        pose.m_85841_(AddonPooltoySnepFeralForm.SCALE - spring, AddonPooltoySnepFeralForm.SCALE + spring, AddonPooltoySnepFeralForm.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
        // The cast throws ClassCastException for any entity that is not a LatexSnepEntity.
        this.scale((LatexSnepEntity) entity, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // This has the same cast rule as m_7546_. It only forwards the flags unchanged.
        return this.getRenderType((LatexSnepEntity) entity, visible, translucent, glowing);
    }
}
