/*
 * Humanoid model of the latex Killer Queen, baked from the layer that pooltoyLayerDefinitions
 * registers under LAYER_LOCATION. The geometry is a plain humanoid layout on a 64x64 texture:
 * head, torso, two arms and two legs, each a direct child of the root. One animator, built with
 * Changed's human-like preset over those six parts, poses them; m_6973_ runs it before the base
 * model's own setup, and m_7695_ draws the six parts in a fixed order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.ltxprogrammer.changed.client.renderer.animate.AnimatorPresets;
import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModelInterface;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.HumanoidArm;

/**
 * Both type parameters name latex_killer_queen and this class itself, so the animator field and
 * getAnimator are typed for exactly this entity and model pair.
 */
public class killer_queen_model extends AdvancedHumanoidModel<latex_killer_queen>
        implements AdvancedHumanoidModelInterface<latex_killer_queen, killer_queen_model> {
    /**
     * Baked in killerqueenrenderer and paired with createBodyLayer in pooltoyLayerDefinitions.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(changed_pooltoy_tfs.modResource("latex_killer_queen"), "main");

    /**
     * The six part fields are read once in the constructor and never reassigned; the animator, the
     * draw method and the head, torso, arm and leg accessors all work on these same objects.
     */
    private final ModelPart Head;
    private final ModelPart Torso;
    private final ModelPart RightArm;
    private final ModelPart LeftArm;
    private final ModelPart RightLeg;
    private final ModelPart LeftLeg;
    /**
     * Only one animator exists per model instance, and getAnimator returns it for every entity, so
     * all entities drawn with this model share it.
     */
    private final HumanoidAnimator<latex_killer_queen, killer_queen_model> animator;

    public killer_queen_model(ModelPart root) {
        super(root);
        // The child names must match the ones added in createBodyLayer.
        this.Head = root.m_171324_("Head");
        this.Torso = root.m_171324_("Torso");
        this.RightArm = root.m_171324_("RightArm");
        this.LeftArm = root.m_171324_("LeftArm");
        this.RightLeg = root.m_171324_("RightLeg");
        this.LeftLeg = root.m_171324_("LeftLeg");
        // The preset's arguments are positional, and here the left parts come before the right
        // ones, unlike the field order above; reordering them changes which part each preset slot
        // drives.
        this.animator = HumanoidAnimator.of(this)
                .addPreset(AnimatorPresets.humanLike(Head, Torso, LeftArm, RightArm, LeftLeg, RightLeg));
    }

    /**
     * Every part is added directly under the root, so no part inherits another's rotation: turning
     * the torso does not carry the arms or head with it.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The head cube starts at (-4, -8, -4) and is 8 units on each side, so with a zero offset
        // it spans y -8 to 0, sitting above its pivot at the root origin.
        root.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        root.m_171599_("Torso", CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The right arm pivots at (-5, 2, 0) and its cube runs from x -3 to 1, reaching 3 units
        // outward; the left arm mirrors it from -1 to 3 at x 5, with its own texture area at (32,
        // 48).
        root.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        root.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(32, 48)
                .m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        // The legs pivot at y 12, where the torso's 12-unit cube ends, and at x -1.9 and 1.9, so
        // the two 4-wide cubes span -3.9 to 0.1 and -0.1 to 3.9 and overlap by 0.2.
        root.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(16, 48)
                .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        // Each box's texture area fits inside 64 by 64; for example, the left arm at (32, 48) with
        // a 4x12x4 box covers u 32 to 48 and v 48 to 64.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void setupHand(latex_killer_queen entity) {
        // The entity argument is not used; hand setup depends only on the shared animator.
        this.animator.setupHand();
    }

    @Override
    public void m_6973_(latex_killer_queen entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The base call comes last, so whatever it applies sees the animator's pose.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public ModelPart m_102851_(HumanoidArm arm) {
        // Any value other than LEFT, including null, selects the right arm.
        return arm == HumanoidArm.LEFT ? this.LeftArm : this.RightArm;
    }

    @Override
    public ModelPart getLeg(HumanoidArm leg) {
        // HumanoidArm serves here only as a side selector; as with the arms, anything but LEFT
        // gives the right leg.
        return leg == HumanoidArm.LEFT ? this.LeftLeg : this.RightLeg;
    }

    @Override
    public ModelPart m_5585_() {
        return this.Head;
    }

    @Override
    public ModelPart getTorso() {
        return this.Torso;
    }

    @Override
    public HumanoidAnimator<latex_killer_queen, killer_queen_model> getAnimator(latex_killer_queen entity) {
        // The entity is ignored, and every caller gets the same animator instance.
        return this.animator;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
            float red, float green, float blue, float alpha) {
        // All six parts are siblings under the root and are drawn one by one with the same light,
        // overlay and colour; a part added in createBodyLayer but not listed here is never drawn.
        this.RightLeg.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
        this.LeftLeg.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
        this.Head.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
        this.Torso.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
        this.RightArm.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
        this.LeftArm.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
