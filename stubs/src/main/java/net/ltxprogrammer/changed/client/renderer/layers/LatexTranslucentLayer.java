// Stand-in for Changed: LatexTranslucentLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

public class LatexTranslucentLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
    private final M model;
    private final ResourceLocation texture;

    public LatexTranslucentLayer(RenderLayerParent<T, M> parent, M model, ResourceLocation texture) {
        super(parent);
        this.model = model;
        this.texture = texture;
    }

    /**
     * Both render methods are empty in this stub; in Changed they draw the model with this texture
     * translucently, on the body and on first-person arms.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int light, T entity,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
    }

    public void renderFirstPersonOnArms(PoseStack poseStack, MultiBufferSource buffers, int light, T entity,
                                        HumanoidArm arm, PartPose armPose, float partialTick) {
    }
}
