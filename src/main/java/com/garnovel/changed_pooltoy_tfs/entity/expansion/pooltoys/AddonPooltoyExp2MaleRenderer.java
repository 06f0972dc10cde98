/*
 * Replaces the parent renderer's layer list and model scaling so an Exp2Male entity draws as an
 * inflatable pooltoy. The constructor edits the inherited f_115291_ list once. Latex particle and
 * translucent layers are dropped, each LatexPartialLayer is wrapped in place, and an
 * ExpandedPooltoyLayer is appended that reuses the parent texture. Per frame, m_7546_ routes to
 * scale, which stretches the pose by 1.3 plus a spring term. m_7225_ routes to getRenderType,
 * which picks a render type from that same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Exp2MaleRenderer;
import net.foxyas.changedaddon.entity.simple.Exp2MaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExp2MaleRenderer extends Exp2MaleRenderer {
    public AddonPooltoyExp2MaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The cast to Object lets the instanceof test compile against the generic layer type; this
        // pass runs before the wrap loop so removed layers are never wrapped.
        this.f_115291_.removeIf(l -> l instanceof LatexParticlesLayer || (Object) l instanceof LatexTranslucentLayer);
        // set keeps the list size fixed, so the index loop stays valid and each wrapper takes the
        // original layer's slot and draw order.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            RenderLayer<Exp2MaleEntity, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // The lambda casts to Exp2MaleEntity, so the layer assumes it only ever receives that
        // type.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((Exp2MaleEntity) entity)));
    }

    /**
     * Calls super so the texture comes from the parent renderer, not from any override in this
     * class.
     */
    private ResourceLocation pooltoyTexture(Exp2MaleEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: glowing true and bodyVisible false takes the first branch, even when transparent.
     * bodyVisible true always takes the second, and all three false yields null.
     */
    protected RenderType getRenderType(Exp2MaleEntity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        if (glowing && !bodyVisible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        if (bodyVisible || transparent)
            return RenderType.m_110473_(pooltoyTexture(entity));
        return null;
    }

    public void scale(Exp2MaleEntity entity, PoseStack stack, float partialTick) {
        super.m_7546_(entity, stack, partialTick);
        float adjScale = AddonPooltoyExp2Male.SCALE;
        // Example: a spring of 0.8 gives springOffset -0.1, so x and z get 1.4 and y gets 1.2; positive
        // springs flatten and widen the model.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        stack.m_85841_(adjScale - springOffset, adjScale + springOffset, adjScale - springOffset);
    }

    /**
     * The cast throws ClassCastException for any LivingEntity that is not an Exp2MaleEntity.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((Exp2MaleEntity) entity, stack, partialTick);
    }

    /**
     * Narrows the entity type by cast and defers to getRenderType for every branch choice.
     */
    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean transparent, boolean glowing) {
        return this.getRenderType((Exp2MaleEntity) entity, bodyVisible, transparent, glowing);
    }
}
