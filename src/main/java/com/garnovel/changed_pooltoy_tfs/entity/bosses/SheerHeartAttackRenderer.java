/*
 * Draws the Sheer Heart Attack with the white concrete texture. The model faces along the entity's
 * horizontal motion, or along its yaw when nearly still. Each frame the renderer feeds the current
 * animation time into the shared model, then renders into a single vertex buffer before calling
 * the base renderer.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class SheerHeartAttackRenderer extends EntityRenderer<SheerHeartAttack> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("changed_pooltoy_tfs", "sheer_heart_attack"), "main");

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/block/white_concrete.png");

    private final SheerHeartAttackModel model;

    public SheerHeartAttackRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new SheerHeartAttackModel(context.m_174023_(LAYER));
        this.f_114477_ = 0.4F;
    }

  @Override
        public void m_7392_(SheerHeartAttack entity, float entityYaw, float partialTick,
                                                  PoseStack pose, MultiBufferSource buffers, int light) {

        pose.m_85836_();

        pose.m_85837_(0.0, 1.2, 0.0);

        Vec3 velocity = entity.m_20184_();
        // A squared horizontal speed above 0.0001 means moving faster than 0.01 blocks per tick.
        if (velocity.m_165925_() > 0.0001) {
            // atan2 of x over z gives the heading in radians, which is converted to degrees; the
            // extra 180 degrees lines the model up with that heading.
            float yaw = (float) (Mth.m_14136_(velocity.f_82479_, velocity.f_82481_) * (180.0F / Math.PI));
            pose.m_252781_(Axis.f_252436_.m_252977_(yaw + 180.0F));
        } else {
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0F - entity.m_146908_()));
        }

        // Negating both X and Y turns the model upright while keeping its handedness, so face
        // winding is preserved. Combined with the root's 24-pixel offset, 24/16 × -0.8 = -1.2
        // blocks cancels the 1.2 lift above and puts the model's base at the entity position.
        pose.m_85841_(-0.80F, -0.80F, 0.80F);

        // The model uses only the animation time; adding partialTick smooths the animation between
        // ticks.
        model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, 0.0F, 0.0F);

        VertexConsumer vertices = buffers.m_6299_(RenderType.m_110458_(TEXTURE));
        // The model ignores the tint arguments and passes on only alpha.
        model.m_7695_(pose, vertices, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(SheerHeartAttack entity) {
        return TEXTURE;
    }
}
