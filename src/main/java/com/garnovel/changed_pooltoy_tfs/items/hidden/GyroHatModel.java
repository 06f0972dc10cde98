/*
 * Builds a round hat with goggles as children of the humanoid head part, using sixteen rotated
 * copies of each ring piece. Two lazily created instances are shared. The armor instance is
 * re-synced to the wearer's head on every get call, and the item instance is configured once.
 * Rendering applies the head transform and then draws each part with its own colour multipliers
 * over a white texture.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

final class GyroHatModel extends HumanoidModel<LivingEntity> {
    /**
     * Shared by every wearer, so get must run right before each render to copy that wearer's pose.
     */
    private static GyroHatModel armor;
    private static GyroHatModel item;
    private final ModelPart brim;
    private final ModelPart crown;
    private final ModelPart top;
    private final ModelPart edge;
    private final ModelPart band;
    private final ModelPart slots;
    private final ModelPart frames;
    private final ModelPart lenses;
    private final ModelPart ribs;

    /**
     * These child names must match the ones declared in create, or the lookups fail.
     */
    private GyroHatModel(ModelPart root) {
        super(root);
        brim = f_102808_.m_171324_("brim");
        crown = f_102808_.m_171324_("crown");
        top = f_102808_.m_171324_("top");
        edge = f_102808_.m_171324_("edge");
        band = f_102808_.m_171324_("band");
        slots = f_102808_.m_171324_("slots");
        frames = f_102808_.m_171324_("frames");
        lenses = f_102808_.m_171324_("lenses");
        ribs = f_102808_.m_171324_("ribs");
    }

    private static GyroHatModel create() {
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0);
        PartDefinition root = mesh.m_171576_();
        // Head and hat are declared without cubes of their own, so only the named children carry
        // geometry.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition brim = head.m_171599_("brim", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition crown = head.m_171599_("crown", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition top = head.m_171599_("top", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition edge = head.m_171599_("edge", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition band = head.m_171599_("band", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition slots = head.m_171599_("slots", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // Each ring piece is one segment repeated at angle a = 2π·i/16; for example, i = 4 gives
        // π/2, a quarter turn. The sixteen copies close a full circle.
        for (int i = 0; i < 16; i++) {
            float a = (float) (Math.PI * 2D * i / 16D);
            PartPose pose = PartPose.m_171430_(0, a, 0);
            brim.m_171599_("p" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.9F, -8.4F, 0, 3.8F, .65F, 8.5F), pose);
            crown.m_171599_("wall" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.03F, -12.8F, 4.9F, 2.06F, 4.4F, .85F), pose);
            // Top holds two sets of children, so they use distinct prefixes; names must be unique
            // within one parent.
            top.m_171599_("roof" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1, -13.25F, 0, 2, .5F, 5.45F), pose);
            top.m_171599_("pad" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-.85F, -13.6F, 0, 1.7F, .4F, 4.8F), pose);
            edge.m_171599_("p" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.86F, -8.35F, 8.25F, 3.72F, .45F, .38F), pose);
            band.m_171599_("p" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.06F, -10.5F, 5.5F, 2.12F, 1.1F, .45F), pose);
            slots.m_171599_("p" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-.23F, -8.47F, 5.7F, .46F, .035F, 2.4F), pose);
        }
        CubeListBuilder frames = CubeListBuilder.m_171558_();
        CubeListBuilder lenses = CubeListBuilder.m_171558_();
        CubeListBuilder ribs = CubeListBuilder.m_171558_();
        // One goggle per side, centred at x = −2.3 and x = 2.3. Each frame is two overlapping
        // boxes.
        for (float x : new float[]{-2.3F, 2.3F}) {
            frames.m_171514_(0, 0).m_171481_(x - 2.2F, -11.2F, -6.5F, 4.4F, 1.8F, 1.15F).m_171481_(x - 1.65F, -11.65F, -6.5F, 3.3F, 2.7F, 1.15F);
            lenses.m_171514_(0, 0).m_171481_(x - 1.7F, -11.15F, -6.67F, 3.4F, 1.7F, .3F);
            for (int line = 0; line < 3; line++) {
                // Three ribs 0.53 apart per lens, at y = −10.95, −10.42 and −9.89.
                ribs.m_171514_(0, 0).m_171481_(x - 1.5F, -10.95F + line * .53F, -6.79F, 3, .16F, .18F);
            }
        }
        // A single bridge centred at x = 0 joins the two frames.
        frames.m_171481_(-.45F, -10.85F, -6.65F, .9F, .7F, .65F);
        head.m_171599_("frames", frames, PartPose.f_171404_);
        head.m_171599_("lenses", lenses, PartPose.f_171404_);
        head.m_171599_("ribs", ribs, PartPose.f_171404_);
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // Every box uses texture offset 0,0 on a 32×32 sheet, so all parts sample the same patch
        // of the white texture.
        return new GyroHatModel(LayerDefinition.m_171565_(mesh, 32, 32).m_171564_());
    }

    /**
     * Copies the head pose and three state fields from the model the game would have drawn. It
     * then switches parts off via m_8009_(false) and sets only the head's f_104207_ flag, which is
     * the flag the render method checks.
     */
    static GyroHatModel get(HumanoidModel<?> original) {
        if (armor == null) armor = create();
        armor.f_102808_.m_104315_(original.f_102808_);
        armor.f_102610_ = original.f_102610_;
        armor.f_102817_ = original.f_102817_;
        armor.f_102609_ = original.f_102609_;
        armor.m_8009_(false);
        armor.f_102808_.f_104207_ = true;
        return armor;
    }

    static GyroHatModel item() {
        if (item == null) {
            item = create();
            // Clearing f_102610_ means the render method never takes its 0.75 scale branch for the
            // item.
            item.f_102610_ = false;
            item.m_8009_(false);
            item.f_102808_.f_104207_ = true;
        }
        return item;
    }

    private void draw(ModelPart part, PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        part.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha);
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Draws nothing unless the head flag was set by get or item.
        if (!f_102808_.f_104207_) return;
        pose.m_85836_();
        if (f_102610_) {
            // When f_102610_ is set, everything is scaled by 0.75 and then shifted by 1 on Y.
            pose.m_85841_(0.75F, 0.75F, 0.75F);
            pose.m_252880_(0, 1, 0);
        }
        f_102808_.m_104299_(pose);
        // This extra 5/32 Y shift applies only to the worn instance, not the item.
        if (this == armor) pose.m_85837_(0, 5F / 32F, 0);
        // The multipliers scale the incoming colour; with white input this brim draws at 0.96,
        // 0.80, 0.66.
        draw(brim, pose, consumer, light, overlay, red * .96F, green * .80F, blue * .66F, alpha);
        draw(crown, pose, consumer, light, overlay, red * .96F, green * .80F, blue * .66F, alpha);
        draw(top, pose, consumer, light, overlay, red * .99F, green * .86F, blue * .73F, alpha);
        draw(edge, pose, consumer, light, overlay, red * .65F, green * .46F, blue * .34F, alpha);
        draw(band, pose, consumer, light, overlay, red * .39F, green * .27F, blue * .20F, alpha);
        draw(slots, pose, consumer, light, overlay, red * .14F, green * .11F, blue * .10F, alpha);
        draw(frames, pose, consumer, light, overlay, red * .55F, green * .67F, blue * .76F, alpha);
        draw(lenses, pose, consumer, light, overlay, red * .21F, green * .29F, blue * .37F, alpha);
        draw(ribs, pose, consumer, light, overlay, red * .72F, green * .80F, blue * .86F, alpha);
        pose.m_85849_();
    }
}
