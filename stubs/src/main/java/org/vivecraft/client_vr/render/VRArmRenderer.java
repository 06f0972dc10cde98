// Stand-in for Vivecraft: VRArmRenderer, only the members this mod uses.
package org.vivecraft.client_vr.render;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import org.vivecraft.client_vr.provider.ControllerType;

public class VRArmRenderer {
    /** Draws the player's arm for one controller. */
    public void renderHand(ControllerType controller, PoseStack poseStack, MultiBufferSource buffer, int light,
            AbstractClientPlayer player, ModelPart arm, ModelPart sleeve) {
    }
}
