/*
 * Builds and animates the Sheer Heart Attack body. The root part holds no cubes, and all visible
 * shapes come from the shared SheerHeartAttackGeometry pieces, drawn in a fixed order. m_6973_
 * reads the entity's priming flag and horizontal speed, stores the results in primed, wheelAngle
 * and jawAngle, and moves the root. m_7695_ then draws from those fields. Because one model
 * instance serves every entity, the setup call must run right before each draw. The wheels and the
 * jaw each push their own pose, so their transforms never reach the rest of the body.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class SheerHeartAttackModel extends EntityModel<SheerHeartAttack> {
    private final ModelPart root;
    private boolean primed;
    private float wheelAngle;
    private float jawAngle;

    public SheerHeartAttackModel(ModelPart baked) {
        // The child name must match the one added in createBodyLayer.
        this.root = baked.m_171324_("sha");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("sha",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    @Override
    public void m_6973_(SheerHeartAttack entity, float walk, float speed, float animationTime,
            float headYaw, float headPitch) {
        this.primed = entity.isPriming();
        // Movement reaches its full value of 1 at 1/6 block per tick or faster; for example, 0.1
        // blocks per tick gives 0.6.
        float movement = (float) Math.min(1.0, entity.m_20184_().m_165924_() * 6.0);
        // The bob amplitude is at most 0.07 units and scales with speed, for example 0.042 at
        // movement 0.6, so a still entity does not bob.
        this.root.f_104201_ = 24.0F + (float) Math.sin(animationTime * 1.5) * movement * 0.07F;
        this.wheelAngle = animationTime * movement * 0.7F;
        // While primed, the jaw swings between 0.06 and 0.18 radians; otherwise it rests at 0.02.
        this.jawAngle = this.primed ? 0.12F + (float) Math.sin(animationTime * 0.9) * 0.06F : 0.02F;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay,
            float r, float g, float b, float alpha) {
        pose.m_85836_();
        this.root.m_104299_(pose);

        SheerHeartAttackGeometry.ARMOUR.render(pose, out, light, overlay, alpha);
        SheerHeartAttackGeometry.DETAILS.render(pose, out, light, overlay, alpha);
        SheerHeartAttackGeometry.TRACKS.render(pose, out, light, overlay, alpha);
        SheerHeartAttackGeometry.TREADS.render(pose, out, light, overlay, alpha);

        for (int side : new int[] { -1, 1 }) {
            for (int i = 0; i < 6; i++) {
                pose.m_85836_();
                // Slots 0 and 1 are the large end wheels at z ±5.70. Slots 2 to 5 form a 2×2
                // cluster of small wheels at z ±1.75, with y of -2.75 for even slots and -1.25 for
                // odd ones.
                float z = i < 2 ? (i == 0 ? -5.70F : 5.70F) : (i < 4 ? -1.75F : 1.75F);
                float y = i < 2 ? -2.00F : (i % 2 == 0 ? -2.75F : -1.25F);
                // Offsets are given in 1/16-block pixel units, hence the division by 16.
                pose.m_252880_(side * 6.55F / 16.0F, y / 16.0F, z / 16.0F);
                float size = i < 2 ? 1.0F : 0.43F;
                pose.m_85841_(1.0F, size, size);
                SheerHeartAttackGeometry.WHEEL.render(pose, out, light, overlay, alpha);
                // Dividing by size makes the small wheels spin about 2.3 times faster at 0.43, so
                // every rim moves at the same surface speed.
                pose.m_252781_(Axis.f_252529_.m_252961_(this.wheelAngle / size));
                SheerHeartAttackGeometry.HUB.render(pose, out, light, overlay, alpha);
                pose.m_85849_();
            }
        }

        SheerHeartAttackGeometry.FACE.render(pose, out, light, overlay, alpha);
        SheerHeartAttackGeometry.EYES.render(pose, out, light, overlay, alpha);
        SheerHeartAttackGeometry.TEETH.render(pose, out, light, overlay, alpha);

        pose.m_85836_();
        // The pose moves to the hinge point before rotating, so the jaw and lower teeth swing
        // about the hinge rather than the body origin.
        pose.m_252880_(0.0F, -4.40F / 16.0F, -7.85F / 16.0F);
        pose.m_252781_(Axis.f_252529_.m_252961_(this.jawAngle));
        SheerHeartAttackGeometry.JAW.render(pose, out, light, overlay, alpha);
        SheerHeartAttackGeometry.LOWER_TEETH.render(pose, out, light, overlay, alpha);
        pose.m_85849_();

        if (this.primed) {
            // The lights ignore the world light value and are drawn with a fixed packed light,
            // only while primed.
            SheerHeartAttackGeometry.LIGHTS.render(pose, out, 15728880, overlay, alpha);
        }
        pose.m_85849_();
    }
}
