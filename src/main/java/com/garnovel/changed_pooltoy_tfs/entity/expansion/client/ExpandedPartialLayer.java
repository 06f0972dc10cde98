/*
 * Draws a pooltoy species' partial mesh at reduced opacity and then a valve on its torso, standing
 * in for a template LatexPartialLayer whose model and texture function it takes over. On each
 * frame the model is prepared and animated, and it takes its property model from the parent
 * renderer's model. When pool time is active for the entity, its pose is replaced by the pool-time
 * pose. The mesh is drawn through PooltoyAlphaVertexConsumer, and the valve is placed with
 * ExpandedPooltoyLayer's torso-only overload.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.client;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeUser;
import com.garnovel.changed_pooltoy_tfs.pooltime.client.PoolTimePose;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/** Partial layer for expanded pooltoy species, drawn translucent and topped with a valve. */
public final class ExpandedPartialLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>>
        extends LatexPartialLayer<T, M> {

    /**
     * Only the template's model and texture function are taken; the template itself is not kept.
     */
    public ExpandedPartialLayer(RenderLayerParent<T, M> parent, LatexPartialLayer<T, M> template) {
        super(parent, template.getModel(), template.getTextureFunction());
    }

    @Override
    public RenderType renderType(T entity) {
        // The texture comes from the template's texture function for this entity, and the cast
        // expects that function to yield a ResourceLocation.
        return RenderType.m_110473_((ResourceLocation) getTextureFunction().apply(entity));
    }

    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float ticks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // Nothing is drawn when m_20145_ is true, and that includes the valve.
        if (entity.m_20145_()) return;
        AdvancedHumanoidModel<T> model = getModel();
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, ticks);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The property model is prepared on the parent renderer's model (m_117386_) and applied to
        // this layer's animator, so this layer takes its properties from the parent rather than
        // from itself.
        model.getAnimator(entity).applyPropertyModel(m_117386_().preparePropertyModel(entity));

        // Apply the pool-time pose and look direction.
        if (PoolTime.active(entity)) {
            PoolTimeUser state = PoolTime.state(entity);
            // This runs after setupAnim, so the pool-time pose overrides this frame's normal
            // animation. The yaw and pitch come from PooltoyIdentity.gameplayEntity rather than
            // from the rendered entity.
            PoolTimePose.apply(model, state.pooltime$strafe(), state.pooltime$forward(), ageInTicks);
            LivingEntity self = PooltoyIdentity.gameplayEntity(entity);
            PoolTimePose.look(model, state.pooltime$heading(), self.m_146908_(), self.m_146909_());
        }
        // Render the partial mesh translucent.
        model.m_7695_(poseStack, new PooltoyAlphaVertexConsumer(buffer.m_6299_(renderType(entity)), 0.8f), packedLight,
                LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
        // The valve goes through the ModelPart overload, which always uses the non-feral anchor
        // and the 0.045 inset. It writes to buffer directly, not through the alpha wrapper that
        // capped the mesh's alpha at round(255 × 0.8) = 204.
        ExpandedPooltoyLayer.renderValve(model.getTorso(), poseStack, buffer, packedLight);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                        float limbSwing, float limbSwingAmount, float ticks, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ticks,
                ageInTicks, netHeadYaw, headPitch);
    }
}
