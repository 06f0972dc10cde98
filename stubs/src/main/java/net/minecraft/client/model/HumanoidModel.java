// Stand-in for Minecraft 1.20.1: HumanoidModel, only the members this mod uses.
package net.minecraft.client.model;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public final ModelPart f_102813_;
    public final ModelPart f_102814_;
    public boolean f_102817_;
    public float f_102818_;

    public HumanoidModel(ModelPart root) {
        // Minecraft throws for a missing child; this stub substitutes an empty part.
        this.f_102808_ = part(root, "head");
        this.f_102809_ = part(root, "hat");
        this.f_102810_ = part(root, "body");
        this.f_102811_ = part(root, "right_arm");
        this.f_102812_ = part(root, "left_arm");
        this.f_102813_ = part(root, "right_leg");
        this.f_102814_ = part(root, "left_leg");
    }

    // A root without the named child gets an empty part, so models with other part names still build.
    static ModelPart part(ModelPart root, String name) {
        return root.m_233562_(name) ? root.m_171324_(name) : new ModelPart(List.of(), Map.of());
    }

    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Ignores the deformation; Minecraft inflates each cube by it and gives the hat a head
        // cube grown by half a unit more.
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -8, -4, 8, 8, 8),
                PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-4, 0, -2, 8, 12, 4),
                PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171481_(-3, -2, -2, 4, 12, 4),
                PartPose.m_171419_(-5, 2 + yOffset, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171481_(-1, -2, -2, 4, 12, 4),
                PartPose.m_171419_(5, 2 + yOffset, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171481_(-2, 0, -2, 4, 12, 4),
                PartPose.m_171419_(-1.9F, 12 + yOffset, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171481_(-2, 0, -2, 4, 12, 4),
                PartPose.m_171419_(1.9F, 12 + yOffset, 0));
        return mesh;
    }

    /** The game poses the model afresh each frame: the head looks by yaw and pitch, the arms swing with the legs. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // Legs stay unposed here; Minecraft also swings them at 1.4 times this amount, each leg
        // opposite its arm, and adds crouch, riding and attack poses.
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        for (ModelPart arm : new ModelPart[] {f_102811_, f_102812_}) {
            arm.f_104203_ = arm == f_102811_ ? -swing : swing;
            arm.f_104204_ = 0.0F;
            arm.f_104205_ = 0.0F;
        }
    }

    public ModelPart m_5585_() {
        return f_102808_;
    }

    public ModelPart m_102851_(HumanoidArm arm) {
        return arm == HumanoidArm.LEFT ? f_102812_ : f_102811_;
    }

    public void m_8009_(boolean visible) {
        f_102808_.f_104207_ = visible;
        f_102809_.f_104207_ = visible;
        f_102810_.f_104207_ = visible;
        f_102811_.f_104207_ = visible;
        f_102812_.f_104207_ = visible;
        f_102813_.f_104207_ = visible;
        f_102814_.f_104207_ = visible;
    }
}
