// Stand-in for Changed: FormRenderHandler, only the members this mod uses.
package net.ltxprogrammer.changed.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;

public class FormRenderHandler {
    /**
     * Draws nothing here; Changed renders the form's arm.
     */
    public static void renderHand(ChangedEntity form, HumanoidArm arm, PartPose armPose, PoseStack poseStack,
                                  MultiBufferSource buffers, int light, float partialTick) {
    }
}
